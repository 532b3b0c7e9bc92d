/*
 * Retries an object-field compare-and-swap until it succeeds, returning false once the field stops
 * holding expect.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeHelper {

    public static boolean compareAndSetField(Unsafe unsafe, FieldOwner obj, long off, Object expect, Object update) {
        while (!UnsafeCompat.compareAndSwap(unsafe, obj, off, expect, update)) {
            if (unsafe.getObject(obj, off) != expect) return false;
        }
        return true;
    }

}
