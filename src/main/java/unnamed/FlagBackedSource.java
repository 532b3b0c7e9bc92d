/*
 * Signal source whose only state is whether a DataSourceSpec was given at construction.
 * getSignalType always returns 36, and getSignal wraps that flag in a PrefetchFlagListener passed
 * to FutureUtils.immediate.
 */
package unnamed;

public final class FlagBackedSource implements SignalSource {
    public final boolean hasDataSource;

    public FlagBackedSource(DataSourceSpec fs) {
        this.hasDataSource = fs != null;
    }

    @Override
    public final int getSignalType() {
        return 36;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        return FutureUtils.immediate(
                new PrefetchFlagListener(this.hasDataSource));
    }

}
