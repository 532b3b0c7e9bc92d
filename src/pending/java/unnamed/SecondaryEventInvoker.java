package unnamed;

/**
 * An AnalyticsCollector event without a value, told apart by its kind (kind 6: the audio renderer
 * was enabled, event 1007, as DispatchRunnable9's sink relay sends it). ListenerSet hands it each
 * listener; PlaybackListener has no call for it, so, as EmptyConsumer, it hands it to none.
 */
public final class SecondaryEventInvoker implements Callback3 {
    public final int kind;

    public SecondaryEventInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
