/*
 * Opens an app asset named by a URI and returns it as a fetch result. The factory builds a fetcher
 * only for URIs that BitmapConfigs treats as asset URIs and returns null otherwise. fetch drops
 * the first path segment and joins the rest with "/" to get the asset path. It opens that path
 * from the app's assets and reports the MIME type guessed from the path, with disk as the data
 * origin.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

public final class AssetUriFetcher implements SuspendableSource {

    public final Uri uri;

    
    public final ExtractionContext context;

    public AssetUriFetcher(Uri uri, ExtractionContext extractionContext) {
        this.uri = uri;
        this.context = extractionContext;
    }

    @Override 
    public final Object fetch(KtContinuation<? super FetchOutcome> continuation2) {
        try {
            // Example: path segments [x, img, a.png] give "img/a.png".
            String assetPath = ListUtils.joinToString$default(ListUtils.drop(uri.getPathSegments(), 1), "/", null, null, null, 62);
            InputStreamSource streamLoader = StreamUtils.wrap(context.appContext.getAssets().open(assetPath));
            FetchTask2 fetchTask2 = new FetchTask2(new AssetSource(streamLoader), new ActionTask6(5, context.appContext), new TokenHolder(assetPath));
            return new FetchResultImpl(fetchTask2, BitmapConfigs.mimeTypeFor(MimeTypeMap.getSingleton(), assetPath), DataOrigin.DISK);
        } catch (Throwable thrown) {
            // Any failure, including an IOException from opening the asset, is rethrown unwrapped
            // even though fetch declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory implements SuspendableSource.Factory<Uri> {
        @Override 
        public final SuspendableSource create(Object data, ExtractionContext extractionContext) {
            Uri uri = (Uri) data;
            if (BitmapConfigs.isAssetUri(uri)) {
                return new AssetUriFetcher(uri, extractionContext);
            }
            return null;
        }
    }
}
