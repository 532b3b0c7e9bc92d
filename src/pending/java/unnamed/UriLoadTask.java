/*
 * Fetches a URI through AdUtils.fetchUri on whatever thread runs call, returning that result as
 * the call's value.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class UriLoadTask implements Callable {
    public final Uri uri;

    public UriLoadTask(Uri uri) {
        this.uri = uri;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return AdUtils.fetchUri(this.uri);
    }
}
