/*
 * Updates a session's SessionMetrics from player and ad callbacks, with about half the interface
 * methods left empty. Every update runs under stats.lock. Hub counters are changed while holding
 * stats.lock, then hub.lock, then counters.lock, and keeping that order avoids lock inversion. −1
 * marks an unset time. Once startTime is set, interval, stop and pause updates take effect, and
 * every change of state is reported through hub.record.
 */
package unnamed;

/**
 * Forwards events to a {@link SessionMetrics}: stamps its start time, opens and
 * closes intervals, records the stop and pause times, and bumps the counters
 * kept by its hub.
 */
public final class SessionEventListener implements
        Listener4,
        StateListener,
        AdPlaybackListener,
        Refreshable,
        ItemListener,
        QueueListener {

    public final ServiceConfig clock;
    public final SessionMetrics stats;

    public SessionEventListener(ServiceConfig clock, SessionMetrics stats) {
        this.clock = clock;
        this.stats = stats;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
    }

    @Override
    public void onReward(RewardData rewardItem, String platform, String creativeId) {
    }

    @Override
    public void onResult(ResultPair result) {
        // Anchors the start time; the hub is notified only for a real value.
        long now = clock.now();
        // startTime is stored even when the clock returns −1. In that case the hub is not told,
        // and the guarded handlers below stay inactive.
        synchronized (stats.lock) {
            stats.startTime = now;
            if (now != -1L) {
                stats.hub.record(stats);
            }
        }
    }

    @Override
    public void onEvent() {
        synchronized (stats.lock) {
            if (stats.startTime != -1L) {
                // The stop time is overwritten on every call after start, so it holds the latest
                // event.
                long now = stats.clock.now();
                stats.stopTime = now;
            }
        }
    }

    @Override
    public void onStop() {
    }

    /** Closes the last interval if it is still open. */
    @Override
    public void onSkipped() {
        synchronized (stats.lock) {
            if (stats.startTime == -1L) {
                return;
            }

            // Only the newest interval is checked, and an end of −1 means it is still open. A
            // second skip finds it already closed and records nothing.
            if (!stats.intervals.isEmpty()) {
                Interval lastInterval = stats.intervals.getLast();
                if (lastInterval.end == -1L) {
                    // The end is read from the interval owner's clock, the same source that
                    // stamped its start in onStateChanged.
                    lastInterval.end = lastInterval.owner.clock.now();
                    stats.hub.record(stats);
                }
            }
        }
    }

    /** Opens a new interval and counts it. */
    @Override
    public void onStateChanged() {
        synchronized (stats.lock) {
            if (stats.startTime == -1L) {
                return;
            }

            // The new interval is added with its end left unset until onSkipped closes it.
            Interval openInterval = new Interval(stats);
            openInterval.start = stats.clock.now();

            stats.intervals.add(openInterval);
            // Both the session's own count and the hub-wide counter are raised, so the two start
            // totals move together.
            stats.startCount += 1;
            MetricsHub hub = stats.hub;
            synchronized (hub.lock) {
                MetricsCounters counters = hub.counters;
                synchronized (counters.lock) {
                    counters.startCount++;
                }
            }
            stats.hub.record(stats);
        }
    }

    @Override
    public void onSeriesUpdated(SeriesList series) {
        // stats.lock is taken even though only hub state changes, which keeps the same
        // outer-to-inner lock order as the other handlers.
        synchronized (stats.lock) {
            MetricsHub hub = stats.hub;
            synchronized (hub.lock) {
                hub.counters.recordSeriesEvent();
            }
        }
    }

    @Override
    public void onSeriesRemoved(SeriesList series) {
        synchronized (stats.lock) {
            MetricsHub hub = stats.hub;
            synchronized (hub.lock) {
                hub.counters.recordSeriesEvent();
            }
        }
    }

    /** Stamps the pause time once and counts the pause. */
    @Override
    public void refresh() {
        synchronized (stats.lock) {
            // The pause time is stamped only on the first pause after start, while it is still −1.
            // Later calls keep the first time.
            if (stats.startTime != -1L && stats.pausedTime == -1L) {
                stats.pausedTime = stats.clock.now();
                stats.hub.record(stats);
            }

            // The hub's pause counter is raised on every call, even before start or when the time
            // is already stamped.
            MetricsHub hub = stats.hub;
            synchronized (hub.lock) {
                MetricsCounters counters = hub.counters;
                synchronized (counters.lock) {
                    counters.pauseCount++;
                }
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onStop(StopEvent endEvent) {
    }

    @Override
    public void onSeriesChanged(SeriesList series) {
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void onMuteChanged(boolean isMuted) {
    }
}
