package unnamed;

import java.util.Comparator;

/**
 * Orders the sports screen's ongoing events: those with a live (highlighted) broadcast on at the
 * given time first, then by their start, the earliest first.
 */
public final class LiveFirstComparator<T extends SportsGuideUpdater.EventGroup> implements Comparator<T> {
    public final long now;

    public LiveFirstComparator(long now) {
        this.now = now;
    }

    private boolean isLive(SportsGuideUpdater.EventGroup group) {
        for (Object entry : group.entries) {
            SportsGuideUpdater.TimeSlot slot = (SportsGuideUpdater.TimeSlot) entry;
            if (slot.highlighted && slot.isActiveAt(this.now)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int compare(T a, T b) {
        boolean liveA = isLive(a);
        boolean liveB = isLive(b);
        if (liveA != liveB) {
            return liveA ? -1 : 1;
        }
        return Long.compare(a.startTime, b.startTime);
    }
}
