/*
 * An immutable request value holding only the Uri it targets.
 */
package unnamed;

import android.net.Uri;

public final class UriRequest2 extends Requests.Request {
    public final Uri uri;

    public UriRequest2(Uri uri) {
        this.uri = uri;
    }
}
