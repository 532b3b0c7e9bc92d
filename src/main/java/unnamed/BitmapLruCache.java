/*
 * Weighs each cached entry by the byte count stored in it. When an entry leaves the cache, its
 * bitmap, extras and size go to the owning BitmapMemoryCache's host, so evicted bitmaps move down
 * a level.
 */
package unnamed;

public final class BitmapLruCache extends SizedLruCache {
  public BitmapLruCache(int i, BitmapMemoryCache outer) {
    super(i);
    this.outer = outer;
  }

  @Override
  public final int sizeOf(Object key, Object bitmapAndMetadata) {
    CacheModel.Key key2 = (CacheModel.Key) key;
    BitmapMemoryCache.CacheEntry bitmapAndMetadata2 = (BitmapMemoryCache.CacheEntry) bitmapAndMetadata;
    // The weight is the byte count recorded when the entry was built, so the cache's size and
    // maxSize are both counted in bytes.
    return bitmapAndMetadata2.sizeBytes;
  }

  @Override
  public final void entryRemoved(Object key, Object oldValue, Object newValue) {
    CacheModel.Key key2 = (CacheModel.Key) key;
    BitmapMemoryCache.CacheEntry bitmapAndMetadata2 = (BitmapMemoryCache.CacheEntry) oldValue;
    BitmapMemoryCache.CacheEntry bitmapAndMetadata3 = (BitmapMemoryCache.CacheEntry) newValue;
    // Only the old value is passed on; newValue is ignored, and BitmapMemoryCache passes null for
    // it when it removes an entry directly.
    outer.host.put(key2, bitmapAndMetadata2.bitmap, bitmapAndMetadata2.extras, bitmapAndMetadata2.sizeBytes);
  }

  public final BitmapMemoryCache outer;
}
