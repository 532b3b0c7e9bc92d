/*
 * Groups a content source, an Android context and a URI into one immutable request object.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriRequest {
    public final ContentSource provider;
    public final Context context;
    public final Uri uri;

    public UriRequest(ContentSource provider, Context context, Uri uri) {
        this.provider = provider;
        this.context = context;
        this.uri = uri;
    }
}
