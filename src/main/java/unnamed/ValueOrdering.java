package unnamed;

/**
 * Orders whole-number track values (bitrate, pixel count) ascending, with a missing value
 * (null or -1, the formats' "no value") before any known one.
 */
public final class ValueOrdering extends ComparatorBase {
    @Override
    public final int compare(Object first, Object second) {
        int a = first == null ? -1 : ((Integer) first).intValue();
        int b = second == null ? -1 : ((Integer) second).intValue();
        if (a == -1) {
            return b == -1 ? 0 : -1;
        }
        return b == -1 ? 1 : a - b;
    }
}
