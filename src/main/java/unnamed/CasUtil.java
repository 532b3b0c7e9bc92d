/*
 * Compare-and-swaps an object field, retrying spurious failures and returning false only once the
 * field no longer holds the expected reference.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CasUtil {
    public static boolean casObjectField(Unsafe unsafe, CasTarget target, long offset, Object expected, Object newValue) {
        while (!unsafe.compareAndSwapObject(target, offset, expected, newValue)) {
            if (unsafe.getObject(target, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
