/*
 * Query-only contract over an indexed set of RangeKey entries with per-index times, value lookup,
 * range comparison and size.
 */
package unnamed;

public interface PeriodProvider {
    boolean isEmpty();

    RangeKey getEntry(int index);

    long getStartTime(int index);

    long getTimestampAt(int index, long timestamp);

    int compareRange(long start, long end);

    int indexOf(long value);

    int size();
}
