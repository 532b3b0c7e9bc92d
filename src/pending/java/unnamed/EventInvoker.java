package unnamed;

/**
 * An AnalyticsCollector event without a value, told apart by its kind (kind 8: the video renderer
 * was enabled, event 1015, as DispatchRunnable9's renderer relay sends it). ListenerSet hands it
 * each listener; PlaybackListener has no call for it, so, as EmptyConsumer, it hands it to none.
 */
public final class EventInvoker implements Callback3 {
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
