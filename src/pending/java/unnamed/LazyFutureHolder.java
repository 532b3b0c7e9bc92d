/*
 * Supplies signal type 23. Each getSignal call submits a new SnapshotCallable bound to this holder
 * to the executor and returns the resulting future.
 */
package unnamed;

public final class LazyFutureHolder implements SignalSource{
    public final ListeningExecutor executor;
    public final TestModeSetter session;

    public LazyFutureHolder(ListeningExecutor environment2, TestModeSetter testModeSetter) {
        this.executor = environment2;
        this.session = testModeSetter;
    }

    @Override
    public final int getSignalType() {
        return 23;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        // A new callable on every call means each signal request is a separate run on the
        // executor.
        SnapshotCallable callable = new SnapshotCallable(this);

        return executor.submit(callable);
    }
}
