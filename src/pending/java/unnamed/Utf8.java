package unnamed;

/**
 * One of AnalyticsCollector's events, told apart by kind: ListenerSet hands it each listener. Like
 * the collector's other events that carry nothing (AeadKeyManager 8, MiscUtil 19, EmptyConsumer),
 * it gives the PlaybackListener nothing more.
 */
public final class Utf8 implements Callback3 {
    public final int kind;

    public Utf8(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
