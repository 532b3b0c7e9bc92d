package unnamed;

import java.util.Comparator;

/**
 * Orders an event's broadcasts relative to a time: those on at that time first, then those still
 * to come, then those that ended; within each, live (highlighted) ones first, then by start.
 */
public final class PriorityComparator<T extends SportsGuideUpdater.TimeSlot> implements Comparator<T> {
    public final long now;

    public PriorityComparator(long now) {
        this.now = now;
    }

    private int rank(SportsGuideUpdater.TimeSlot slot) {
        if (slot.isActiveAt(this.now)) {
            return 0;
        }
        return slot.startTime > this.now ? 1 : 2;
    }

    @Override
    public final int compare(T a, T b) {
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0) {
            return byRank;
        }
        if (a.highlighted != b.highlighted) {
            return a.highlighted ? -1 : 1;
        }
        return Long.compare(a.startTime, b.startTime);
    }
}
