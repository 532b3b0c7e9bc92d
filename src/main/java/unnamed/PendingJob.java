package unnamed;

import java.util.concurrent.Future;

/** A job of the main screen in flight (MainController.pendingJob): cancel stops it, if it has not run yet. */
public final class PendingJob {
    public final Future<?> future;

    public PendingJob(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
