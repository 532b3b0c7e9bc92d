/*
 * Reference compare-and-swap at a raw field offset. It retries while the field still holds
 * expected, and returns false once a different reference is seen there.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCas {
    public static boolean casReferenceField(Unsafe unsafe, CasTarget target, long offset, CasValue expected, CasValue update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
