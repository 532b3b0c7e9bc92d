package unnamed;

/**
 * A result that a worker completes later: its future is set by complete, or failed by fail
 * (WorkerTask kind 1 does one of the two; ConnectionCallbacks listens on the future).
 */
public class PendingResult {
    public final SettableValueFuture future = new SettableValueFuture();

    public final boolean complete(Object value) {
        return this.future.set(value);
    }

    public final boolean fail(Throwable error) {
        return this.future.setException(error);
    }
}
