package unnamed;

import sun.misc.Unsafe;

/** Unsafe's compare-and-swap of an object field. */
public final class UnsafeCompat {
    public static boolean compareAndSwap(Unsafe unsafe, Object obj, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(obj, offset, expect, update);
    }
}
