package unnamed;

/** Stand-in for the ad SDK's internals: a result that completes later, through its future. */
public class PendingResult {
    public final SettableValueFuture<Object> future = new SettableValueFuture<>();

    public void complete(Object value) {
        this.future.set(value);
    }

    public void fail(Throwable error) {
        this.future.setException(error);
    }
}
