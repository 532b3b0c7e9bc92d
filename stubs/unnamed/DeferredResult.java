package unnamed;

/** Stand-in for the ad SDK's internals: a result set later by whoever holds it (AdVideoHolder.secondaryFuture). */
public final class DeferredResult<V> extends ChainableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
