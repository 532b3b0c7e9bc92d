package unnamed;

/**
 * Stand-in for the ad SDK's internals: one step of a native ad's load chain. A result from an
 * earlier step stands; without one, this step's task runs (MultiListener).
 */
public final class RefreshTriggerStep implements Converter3 {
    public final TaskContext context;
    public final NativeAdListener listener;
    public final ListenableFuture2 task;

    public RefreshTriggerStep(TaskContext context, NativeAdListener listener, ListenableFuture2 task) {
        this.context = context;
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final ListenableFuture2 convert(Object previous) {
        return previous != null ? FutureUtils.immediateFuture(previous) : this.task;
    }
}
