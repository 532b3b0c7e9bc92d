/*
 * Performs a compare-and-swap on an object field through Unsafe, retrying a failed swap only while
 * the field still holds the expected value, so a spurious failure does not cause a false result.
 * It returns false once any other value is seen.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeOps {
    public static boolean compareAndSwapField(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        Object current;
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
            current = unsafe.getObject(target, offset);
        } while (current == expected);
        return false;
    }
}
