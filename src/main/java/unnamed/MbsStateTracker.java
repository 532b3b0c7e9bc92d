/*
 * Tracks a three-valued state under a lock, driven by reports of whether MBS is cached. When a
 * flag allows it, each report is also sent as a tracking event before it moves the state between 1
 * and 2. State 3 lapses back to 1 once a timeout from the flag store has passed, and that check
 * runs before every transition.
 */
package unnamed;

public final class MbsStateTracker
{
    public final ServiceConfig clock;
    public final TrackingClient eventLogger;

    public final Object lock = new Object();
    /**
     * Starts at 1; writes happen under lock, and volatile lets readers see them without taking it.
     */
    public volatile int state = 1;
    // Time at which the state last became 3
    public volatile long lastChangeTime = 0;

    public MbsStateTracker(ServiceConfig clock, TrackingClient eventLogger)
    {
        this.clock = clock;
        this.eventLogger = eventLogger;
    }

    public final void reportMbsState(boolean mbsCached)
    {
        if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.read(FlagKeys.MBS_STATE_REPORTING)) {
            final TrackingRequest reporter = eventLogger.createRequest();
            reporter.addParam("action", "mbs_state");
            reporter.addParam("mbs_state", mbsCached ? "1" : "0");
            reporter.send();
        }

        // Cached moves 1 to 2 and not cached moves 2 to 1; any other current state, including 3,
        // is left as it is.
        if (mbsCached) {
            compareAndSetState(1, 2);
        } else {
            compareAndSetState(2, 1);
        }
    }

    /**
     * Returns to state 1 once the configured timeout has passed since state 3 was entered.
     */
    public final void expireIfStale()
    {
        final long now = clock.now();
        synchronized (lock) {
            if (state == 3) {
                // Example: if state 3 was entered at 1000 and the timeout is 500, the state
                // returns to 1 at now 1500 or later.
                if (lastChangeTime + (Long) StoreHolder.INSTANCE.tertiaryStore.read(FlagKeys.MBS_STATE_TIMEOUT) <= now) {
                    state = 1;
                }
            }
        }
    }

    public final void compareAndSetState(int from, int to)
    {
        // Expiring first lets a stale 3 count as 1 in the from check below.
        expireIfStale();
        final long now = clock.now();
        synchronized (lock) {
            if (state == from) {
                state = to;
                if (state == 3) {
                    this.lastChangeTime = now;
                }
            }
        }
    }
}
