/*
 * A dialog click listener that passes its stored owner and Uri, with the dialog and button index,
 * to a static method of the owner's class.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class UriClickListener implements DialogInterface.OnClickListener {
    public final com.applovin.impl.v0 owner;
    public final Uri uri;

    public UriClickListener(com.applovin.impl.v0 owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.applovin.impl.v0.b(this.owner, this.uri, dialogInterface, i);
    }
}
