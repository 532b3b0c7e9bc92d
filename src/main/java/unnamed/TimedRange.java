package unnamed;

import java.util.List;

/**
 * The items that stand for one stretch of time: its start, its length and the items (after
 * ExoPlayer's CuesWithTiming), as GeneralUtil.emitContiguousRuns reports them.
 */
public final class TimedRange {
    public final long start;
    public final long duration;
    public final List items;

    public TimedRange(long start, long duration, List items) {
        this.start = start;
        this.duration = duration;
        this.items = items;
    }
}
