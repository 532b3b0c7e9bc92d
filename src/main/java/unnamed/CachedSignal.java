package unnamed;

/** A loaded signal kept for a while: its future and the clock time after which it is stale. */
public final class CachedSignal {
    public final ListenableFuture2 future;
    public final ServiceConfig clock;
    public final long expiresAt;

    public CachedSignal(ListenableFuture2 future, long ttlMillis, ServiceConfig clock) {
        this.future = future;
        this.clock = clock;
        this.expiresAt = clock.now() + ttlMillis;
    }
}
