package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The image loader's memory cache: a strong LRU part (BitmapMemoryCache) that hands what it evicts
 * to a weak part (RealWeakMemoryCache), so a bitmap still shown somewhere is found again.
 */
public final class ImageMemoryCache {
    public final BitmapMemoryCache strongCache;
    public final RealWeakMemoryCache weakCache;

    public ImageMemoryCache(BitmapMemoryCache strongCache, RealWeakMemoryCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }

    public CacheModel.Value get(CacheModel.Key key) {
        CacheModel.Value value = strongCache.get(key);
        return value != null ? value : weakCache.get(key);
    }

    public void set(CacheModel.Key key, CacheModel.Value value) {
        strongCache.put(key, value.bitmap, value.extras);
    }

    public void clear() {
        strongCache.clear();
        weakCache.clear();
    }

    /** The system asks for memory (ComponentCallbacks2 levels): both parts give up what the level asks. */
    public void trimMemory(int level) {
        strongCache.onTrimMemory(level);
        weakCache.onTrimMemory(level);
    }

    /**
     * Sizes the strong part from the app's memory class: a quarter of it, 15% on a low-RAM device,
     * or the share that ratio sets (above 0; the application's memory cache, DispatchTask4 kind 11).
     */
    public static class Builder {
        public final Context context;
        public double ratio;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ImageMemoryCache build() {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            int memoryClassMb = largeHeap ? manager.getLargeMemoryClass() : manager.getMemoryClass();
            double share = ratio > 0 ? ratio : manager.isLowRamDevice() ? 0.15 : 0.25;
            int maxBytes = (int) (share * memoryClassMb * 1024 * 1024);
            RealWeakMemoryCache weak = new RealWeakMemoryCache();
            BitmapMemoryCache strong = new BitmapMemoryCache(maxBytes, weak);
            return new ImageMemoryCache(strong, weak);
        }
    }
}
