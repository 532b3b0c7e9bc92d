package unnamed;

/**
 * The order of titles in sorted lists: case-insensitive, a missing title first (as BitOps'
 * comparisons put null), and case alone decides only between otherwise equal titles.
 */
public final class StringOrder {
    private StringOrder() {
    }

    public static int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        int result = String.CASE_INSENSITIVE_ORDER.compare(a, b);
        return result != 0 ? result : a.compareTo(b);
    }
}
