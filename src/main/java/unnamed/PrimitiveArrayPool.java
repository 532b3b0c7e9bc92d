/*
 * Pools byte and int arrays of 32768 or more elements by exact length, holding them through soft
 * references so the collector can still reclaim them. Release pushes an array into that length's
 * 512-slot bucket, and get pops the most recent live one or falls back to a new array.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrimitiveArrayPool extends ArrayPool {

    public final SoftRefLruCache<byte[]> bytePool = new SoftRefLruCache<>();
    public final SoftRefLruCache<int[]> intPool = new SoftRefLruCache<>();

    /**
     * The map is access-ordered, so get counts as use, and removeEldestEntry drops the least
     * recently used length once more than 32 are held.
     */
    public static final class SoftRefLruCache<T> extends LinkedHashMap<Integer, SoftRefBucket<Reference<T>>> {
        public SoftRefLruCache() {
            super(64, 0.75f, true);
        }

        @Override
        public final boolean removeEldestEntry(Map.Entry<Integer, SoftRefBucket<Reference<T>>> entry) {
            return size() > 32;
        }
    }

    // Ring buffer of 512 slots; head points at the most recently stored slot
    public static final class SoftRefBucket<T> {

        public final Object[] items = new Object[512];
        public int head = 0;
    }

    /**
     * Pops from head backwards, skips references the collector has cleared, and stops at the first
     * empty slot, returning null.
     */
    public static <T> T obtain(SoftRefLruCache<T> softRefLruCache, int size) {
        SoftRefBucket<Reference<T>> bucket;
        if (size >= 32768) {
            synchronized (softRefLruCache) {
                bucket = softRefLruCache.get(size);
            }
            if (bucket != null) {
                while (true) {
                    Object obj;
                    synchronized (bucket) {
                        Object[] objArr = bucket.items;
                        int head = bucket.head;
                        obj = objArr[head];
                        objArr[head] = null;
                        // The mask wraps the index, so head 0 steps back to 511.
                        bucket.head = (head - 1) & 511;
                    }
                    Reference<T> reference = (Reference<T>) obj;
                    if (reference == null) {
                        break;
                    }
                    T t = reference.get();
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The bucket is created under the map lock and the slot is written under the bucket lock, the
     * same locks obtain takes.
     */
    public static <T> void recycle(SoftRefLruCache<T> softRefLruCache, T t, int size) {
        SoftRefBucket<Reference<T>> bucket;
        if (size < 32768) {
            return;
        }
        synchronized (softRefLruCache) {
            bucket = softRefLruCache.get(size);
            if (bucket == null) {
                bucket = new SoftRefBucket<>();
                softRefLruCache.put(size, bucket);
            }
        }
        SoftReference<T> softReference = new SoftReference<>(t);
        synchronized (bucket) {
            // This overwrites whatever reference already sits in the next slot.
            bucket.head = (bucket.head + 1) & 511;
            bucket.items[bucket.head] = softReference;
        }
    }

    @Override
    public final byte[] getByteArray(int i) {
        byte[] array = obtain(this.bytePool, i);
        return array == null ? new byte[i] : array;
    }

    @Override
    public final int[] getIntArray(int i, boolean z) {
        int[] array = obtain(this.intPool, i);
        if (array == null) {
            return new int[i];
        }
        // Only a reused array needs clearing when z is true, because a new int array is already
        // zero; byte arrays come back as they were released.
        if (z) {
            Arrays.fill(array, 0);
        }
        return array;
    }

    @Override
    public final void releaseByteArray(byte[] array) {
        recycle(this.bytePool, array, array.length);
    }

    @Override
    public final void releaseIntArray(int[] array) {
        recycle(this.intPool, array, array.length);
    }

    public static final class PoolHolder {
        public static final PrimitiveArrayPool INSTANCE = new PrimitiveArrayPool();
    }
}
