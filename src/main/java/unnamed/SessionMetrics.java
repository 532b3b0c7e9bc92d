package unnamed;

import java.util.LinkedList;

/**
 * Stand-in for the ad SDK's internals: one ad session's timings (start, stop, pause, the open and
 * closed intervals and how many were started), which SessionEventListener stamps and hands to its
 * hub. -1 marks a time that is not stamped yet. No ad is ever really loaded.
 */
public final class SessionMetrics {
    public final Object lock = new Object();
    public final ServiceConfig clock;
    public final MetricsHub hub;
    public final LinkedList<Interval> intervals = new LinkedList<>();
    public long startTime = -1L;
    public long stopTime = -1L;
    public long pausedTime = -1L;
    public long lastUpdate = -1L;
    public int startCount;
    /** The requests signalled in this session (SignalTask records each). */
    public final CacheHolder cache = new CacheHolder();

    public SessionMetrics(ServiceConfig clock, MetricsHub hub) {
        this.clock = clock;
        this.hub = hub;
    }
}
