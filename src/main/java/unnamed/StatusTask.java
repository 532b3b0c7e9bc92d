package unnamed;

/**
 * A stand-in for the ad SDK's internals: run when a StatusTracker completes, it hands the tracker's
 * statuses to the callback (kind 2, the one DeferredReports posts).
 */
public final class StatusTask implements Runnable {
    public final StatusTracker source;
    public final int kind;
    public final StatusCallback callback;

    public StatusTask(StatusTracker source, int kind, StatusCallback callback) {
        this.source = source;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onStatuses(this.source.getStatuses());
    }
}
