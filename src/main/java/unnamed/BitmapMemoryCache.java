/*
 * Keeps bitmaps and their extras in a byte-weighted LRU cache, with a secondary host cache behind
 * it. put weighs a bitmap by its allocation byte count. If that fits within maxSize, the bitmap is
 * stored as a CacheEntry; otherwise any older entry for the key is removed and the bitmap goes
 * straight to the host. Entries evicted by the LRU also reach the host through BitmapLruCache, and
 * onTrimMemory shrinks or empties the cache under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapMemoryCache implements PrimaryBitmapCache {
  public final BitmapLruCache cache;

  public final SecondaryBitmapCache host;

  public BitmapMemoryCache(int maxMemorySize, SecondaryBitmapCache host) {

    this.host = host;
    this.cache = new BitmapLruCache(maxMemorySize, this);
  }

  @Override
  public final CacheModel.Value get(CacheModel.Key key) {
    CacheEntry entry = (CacheEntry)this.cache.get(key);
    return entry != null ? new CacheModel.Value(entry.bitmap, entry.extras) : null;
  }

  @Override
  public final void onTrimMemory(int level) {
    // Level 40 or higher empties the cache, and levels 10 through 19 halve it: for example,
    // 8,000,000 bytes in use trims to 4,000,000. Every other level leaves the cache unchanged.
    if (level >= 40) {
      clear();
    } else if (10 <= level && level < 20) {
      SizedLruCache m = this.cache;
      int currentSize;
      synchronized (m.lock) {
        currentSize = m.size;
      }
      m.trimToSize(currentSize / 2);
    }
  }

  @Override
  public final void clear() {
    this.cache.trimToSize(-1);
  }

  @Override
  public final void put(CacheModel.Key key, Bitmap bitmap, Map<String, ? extends Object> extras) {
    int size = bitmap.getAllocationByteCount();
    SizedLruCache m = this.cache;
    int maxSize;
    synchronized (m.lock) {
      maxSize = m.maxSize;
    }
    if (size > maxSize) {
      // Too large for this cache: drop any old entry and hand the bitmap to the host.
      Object previous;
      BitmapLruCache m2 = this.cache;
      synchronized (m2.lock) {

        previous = m2.entries.map.remove(key);
        if (previous != null) {
          // The size is reduced while the lock is held, and entryRemoved then runs outside the
          // lock, handing the old entry to the host before the new bitmap is sent there.
          m2.size -= m2.safeSizeOf(key, previous);
        }
        UnitObject unit = UnitObject.instance;
      }
      if (previous != null) {
        m2.entryRemoved(key, previous, null);
      }

      this.host.put(key, bitmap, extras, size);
    } else {

      this.cache.put(key, new CacheEntry(bitmap, extras, size));
    }
  }

  public static final class CacheEntry {
    public final Bitmap bitmap;

    public final Map<String, Object> extras;

    public final int sizeBytes;

    public CacheEntry(Bitmap bitmap, Map<String, ? extends Object> extras, int sizeBytes) {

      this.bitmap = bitmap;
      this.extras = (Map<String, Object>) extras;
      this.sizeBytes = sizeBytes;
    }
  }
}
