/*
 * A dialog click listener that passes the Uri fixed at construction, the dialog and the clicked
 * button index to the static v0.d.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class UriClickListener2 implements DialogInterface.OnClickListener {
    public final Uri uri;

    public UriClickListener2(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.applovin.impl.v0.d(uri, dialog, which);
    }
}
