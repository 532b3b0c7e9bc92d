/*
 * Memory-cache side of image loading. buildCacheEntry derives a cache key for a request's data,
 * and getCachedResult decides whether the bitmap cached under that key can serve the requested
 * size. createResult wraps a hit as a CacheHitResult. The size string that buildCacheEntry stores
 * alongside transformations is what getCachedResult later compares with size.toString(), so both
 * depend on the same formatting.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImageRequestHelper {
    public final ImagePipeline cache;

    public ImageRequestHelper(ImagePipeline imageLoader, RequestFactory defaults) {
        this.cache = imageLoader;
    }

    /**
     * The drawable uses the request context's resources. The disk key is taken only when its
     * extras entry is a String, and sampled counts only a stored Boolean, defaulting to false.
     * shareable is true only for a ChainImpl whose placeholderCached is set.
     */
    public static CacheHitResult createResult(Fetcher3.Chain fetchResult, ImageRequest request,
                                              CacheModel.Key key, CacheModel.Value cached) {
        Bitmap bitmap = cached.bitmap;
        Resources resources = request.context.getResources();
        BitmapDrawable image = new BitmapDrawable(resources, bitmap);
        Map<String, Object> extras = cached.extras;
        Object dataObject = extras.get("");
        Boolean isSampled = null;
        String diskKey = dataObject instanceof String ? (String) dataObject : null;
        Object sampleObject = extras.get("");
        if (sampleObject instanceof Boolean) {
            isSampled = (Boolean) sampleObject;
        }
        boolean sampled = isSampled != null ? isSampled : false;
        Bitmap.Config[] configs = BitmapConfigs.allowedConfigs;
        boolean shareable = fetchResult instanceof ChainImpl && ((ChainImpl) fetchResult).placeholderCached;
        return new CacheHitResult(image, request, DataOrigin.MEMORY_CACHE, key, diskKey, sampled, shareable);
    }

    public final CacheModel.Value getCachedResult(ImageRequest imageRequest, CacheModel.Key key,
                                                         TargetSize size, ScaleType scale) {
        // Requests for which isTerminalStatus on targetWidth is false skip the memory cache.
        if (!DispatchAction.isTerminalStatus(imageRequest.targetWidth)) {
            return null;
        }
        boolean matches;
        BitmapMemoryCache memoryCache = this.cache.memoryCache();
        CacheModel.Value cached = null;
        if (memoryCache != null) {
            cached = memoryCache.get(key);
        }
        if (cached == null) {
            return null;
        }
        Bitmap bitmap = cached.bitmap;
        Bitmap.Config config = bitmap.getConfig();
        if (!RequestFactory.canUseHardware(imageRequest, config != null ? config : Bitmap.Config.ARGB_8888)) {
            return null;
        }
        Object rawSampled = cached.extras.get("");
        Boolean sampledObj = (rawSampled instanceof Boolean) ? (Boolean) rawSampled : null;
        boolean isSampled = sampledObj != null ? sampledObj : false;
        // ORIGINAL size accepts only unsampled bitmaps; any other size is checked below.
        if (!size.equals(TargetSize.ORIGINAL)) {
            String oid = key.extras.get("");
            // A key carrying a size string is a hit only for exactly that size, with no tolerance.
            if (oid != null) {
                return oid.equals(size.toString()) ? cached : null;
            }
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            Dimension dw = size.width;
            // Non-pixel dimensions count as Integer.MAX_VALUE, meaning unconstrained.
            int isOriginalWidth = dw instanceof Dimension.Pixels ? ((Dimension.Pixels) dw).value : Integer.MAX_VALUE;
            Dimension dh = size.height;
            int isOriginalHeight = dh instanceof Dimension.Pixels ? ((Dimension.Pixels) dh).value : Integer.MAX_VALUE;
            double multiplier = Dispatch.computeScale(bw, bh, isOriginalWidth, isOriginalHeight, scale);
            boolean shouldUpscale = RequestDrawables.allowInexactSize(imageRequest);
            // In inexact mode the scale is capped at 1.0, and one dimension within 1 px is enough.
            // With a multiplier of 0.5, for example, a 200x100 bitmap scales to 100x50, so a
            // target width of 100 matches.
            if (shouldUpscale) {
                double s = multiplier > 1.0 ? 1.0 : multiplier;
                boolean withinTolerance = Math.abs((double) isOriginalWidth - (double) bw * s) <= 1.0
                        || Math.abs((double) isOriginalHeight - (double) bh * s) <= 1.0;
                if (withinTolerance) {
                    return cached;
                }
            } else {
                // Exact mode needs each dimension to be unconstrained or within 1 px of the
                // bitmap.
                boolean wToleranceOk = isOriginalWidth == Integer.MIN_VALUE || isOriginalWidth == Integer.MAX_VALUE
                        || Math.abs(isOriginalWidth - bw) <= 1;
                boolean hToleranceOk = isOriginalHeight == Integer.MIN_VALUE || isOriginalHeight == Integer.MAX_VALUE
                        || Math.abs(isOriginalHeight - bh) <= 1;
                if (wToleranceOk && hToleranceOk) {
                    return cached;
                }
            }
            // A bitmap that fails the tolerance checks still matches unless exact mode would need
            // rescaling or a sampled bitmap would need upscaling. A multiplier of 1.0 therefore
            // always matches.
            matches = !(multiplier != 1.0 && !shouldUpscale || multiplier > 1.0 && isSampled);
        } else {
            matches = !isSampled;
        }
        return matches ? cached : null;
    }

    /**
     * The first registered keyer whose class accepts the data and returns a non-null string
     * supplies the base key. If no keyer does, null is returned and the data gets no memory-cache
     * key.
     */
    public final CacheModel.Key buildCacheEntry(ImageRequest imageRequest, Object data,
                                                       ExtractionContext extractionContext, LoadListener parameters) {
        List<BitmapTransform> list = imageRequest.transformations;
        String mapData = null;
        List registry = this.cache.components.keyers;
        int size = registry.size();
        int idx = 0;
        while (true) {
            if (idx >= size) break;
            KotlinPair entry = (KotlinPair) registry.get(idx);
            CacheKeyer function = (CacheKeyer) entry.first;
            if (((Class) entry.second).isAssignableFrom(data.getClass())) {
                mapData = function.key(data, extractionContext);
                if (mapData != null) break;
            }
            idx++;
        }
        if (mapData == null) return null;
        Map<String, Headers.Entry> map = imageRequest.headers.map;
        Map attrs;
        if (map.isEmpty()) {
            attrs = Diffable2.EMPTY;
        } else {
            attrs = new LinkedHashMap<>();
            for (Map.Entry<String, Headers.Entry> param : map.entrySet()) {
                param.getValue().getClass();
            }
        }
        // With no transformations and no header attributes, the key carries the shared empty
        // extras.
        if (list.isEmpty() && attrs.isEmpty()) {
            return new CacheModel.Key(mapData, Diffable2.EMPTY);
        }
        Map transformCache = new LinkedHashMap<>(attrs);
        if (!list.isEmpty()) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                BitmapTransform transform = list.get(i);
                // Each transformation's cache key is stored under its index, so the same
                // transformations in another order give a different key. The target size is added
                // only when at least one transformation exists.
                transformCache.put(String.valueOf(i),
                        transform.getCacheKey());
            }
            transformCache.put("", extractionContext.size.toString());
        }
        return new CacheModel.Key(mapData, transformCache);
    }
}
