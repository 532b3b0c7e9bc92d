/*
 * Compare-and-set on an object field through Unsafe, with retries.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCasHelper {
    public static boolean compareAndSetReference(Unsafe unsafe, CasTarget target, long valueOffset, CasValue expect, CasValue update) {
        // A failed swap is retried only while the field still holds expect. The method returns
        // false once it holds anything else.
        while (!unsafe.compareAndSwapObject(target, valueOffset, expect, update)) {
            if (unsafe.getObject(target, valueOffset) != expect) {
                return false;
            }
        }
        return true;
    }
}
