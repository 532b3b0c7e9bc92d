package unnamed;

/**
 * Stand-in for the ad SDK's internals: tells a native ad's listener that the load found nothing
 * to run (MultiListener, an empty task list). No ad is ever really loaded.
 */
public final class ExecuteTask implements Runnable {
    public final int kind;
    public final NativeAdListener listener;

    public ExecuteTask(int kind, NativeAdListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onAdFailed(new IllegalStateException("No ad to load."));
    }
}
