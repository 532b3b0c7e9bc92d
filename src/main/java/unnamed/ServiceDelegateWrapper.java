/*
 * Signal source reporting type 24. Its getSignal submits a new SignalBuildTask to the wrapped
 * executor on every call and returns that task's future.
 */
package unnamed;

public final class ServiceDelegateWrapper implements SignalSource {
    public final ListeningExecutor delegate;

    public ServiceDelegateWrapper(ListeningExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getSignalType() {
        return 24;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        SignalBuildTask task = new SignalBuildTask();
        return delegate.submit(task);
    }
}
