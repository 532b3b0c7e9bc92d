/*
 * Signal source reporting type 54 whose signal is built asynchronously: each getSignal() call
 * submits a new SignalBuildTask over this object to the executor and returns that task's future.
 */
package unnamed;

public final class JobSupplier implements SignalSource {
    public final VersionInfo settings;
    public final ListeningExecutor executor;

    public JobSupplier(VersionInfo settings, ListeningExecutor executor) {
        this.settings = settings;
        this.executor = executor;
    }

    @Override
    public final int getSignalType() {
        return 54;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        return executor.submit(new SignalBuildTask(this, 0));
    }
}
