/*
 * Clears a poster URL's entry from ImageCache.pending once its load succeeds, and passes the URL
 * to ImageCache.markLoading when the load fails.
 */
package studio.daldefen.ottnavigator.ui.views;

import java.util.HashMap;

import unnamed.ImageCache;
import unnamed.ImageRequest;

// Reports the outcome of a poster load to ImageCache.
public final class PosterLoadListener implements ImageRequest.Listener {
    public final String url;
    public final String cacheKey;

    public PosterLoadListener(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onError() {
        ImageCache.markLoading(url);
    }

    @Override
    public final void onSuccess() {
        HashMap<String, Integer> map = ImageCache.pending;
        // An empty pending map skips the key lookup through keyFor altogether.
        if (!map.isEmpty()) {
            String key = ImageCache.keyFor(cacheKey);
            if (key != null) {
                map.remove(key);
            }
        }
    }
}
