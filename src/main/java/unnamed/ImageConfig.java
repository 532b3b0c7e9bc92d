package unnamed;

/**
 * The image loader's options, fixed when AdComponentFactory.Builder builds it: whether a file's
 * last-modified time joins its disk cache key, whether the loader watches the network
 * (MemoryPressureListener reads it), whether HTTP cache headers are obeyed, how many bitmaps
 * decode at once, and when the decoder reads EXIF orientation.
 */
public final class ImageConfig {
    public final boolean addLastModifiedToFileCacheKey;
    public final boolean networkObserverEnabled;
    public final boolean respectCacheHeaders;
    public final int maxParallelDecodes;
    public final OrientationMode orientationMode;

    public ImageConfig(boolean addLastModifiedToFileCacheKey, boolean networkObserverEnabled,
                       boolean respectCacheHeaders, int maxParallelDecodes, OrientationMode orientationMode) {
        this.addLastModifiedToFileCacheKey = addLastModifiedToFileCacheKey;
        this.networkObserverEnabled = networkObserverEnabled;
        this.respectCacheHeaders = respectCacheHeaders;
        this.maxParallelDecodes = maxParallelDecodes;
        this.orientationMode = orientationMode;
    }
}
