package unnamed;

/** Static helpers for the ad code's futures. */
public final class Futures {
    private Futures() {
    }

    /** A future that is already done with value. */
    public static <V> ListenableFuture2<V> immediateFuture(V value) {
        ResultFuture<V> future = new ResultFuture<>();
        future.set(value);
        return future;
    }
}
