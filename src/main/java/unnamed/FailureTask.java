package unnamed;

/** Tells a native ad listener's result sink, on the executor it is posted to, that the load failed. */
public final class FailureTask implements Runnable {
    public final NativeAdListener listener;
    public final AdError error;

    public FailureTask(NativeAdListener listener, AdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.adLoader.onFailure(error);
    }
}
