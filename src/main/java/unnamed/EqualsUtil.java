/*
 * Two nulls are equal, null and non-null are not, and otherwise first.equals decides.
 */
package unnamed;

/** Null-safe equality. */
public final class EqualsUtil {
    private EqualsUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
