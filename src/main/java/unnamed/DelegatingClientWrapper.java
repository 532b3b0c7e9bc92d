package unnamed;

/**
 * The ClientWrapper that ClientWrapper.wrap makes around a future of another kind: it takes over
 * that future's outcome (value, failure or cancellation) once it finishes, and then runs its own
 * listeners.
 */
public final class DelegatingClientWrapper extends ClientWrapper {
    public final ListenableFuture2 delegate;

    public DelegatingClientWrapper(final ListenableFuture2 delegate) {
        this.delegate = delegate;
        delegate.addListener(() -> {
            if (BaseFuture.ATOMIC_HELPER.cas(this, null, BaseFuture.getFutureValue(delegate))) {
                BaseFuture.complete(this);
            }
        }, Runnable::run);
    }
}
