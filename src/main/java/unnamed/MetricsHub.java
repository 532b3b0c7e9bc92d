package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's internals: where ad sessions report their timings, with the counters
 * that all sessions share. It keeps the sessions that reported. No ad is ever really loaded.
 */
public final class MetricsHub {
    public final Object lock = new Object();
    public final MetricsCounters counters = new MetricsCounters();
    public final Set<SessionMetrics> sessions = new LinkedHashSet<>();

    public void record(SessionMetrics metrics) {
        synchronized (lock) {
            sessions.add(metrics);
        }
    }
}
