package unnamed;

/**
 * AnalyticsCollector's event 1006 (sent from its seekTo with a window index and two times).
 * ListenerSet hands it each listener; PlaybackListener has no call that takes an event time, an
 * int and two longs, so it hands the values to none.
 */
public final class WindowTimeEvent implements Callback3 {
    public final StateSnapshot eventTime;
    public final int windowIndex;
    public final long mediaTimeMs;
    public final long realtimeMs;

    public WindowTimeEvent(StateSnapshot eventTime, int windowIndex, long mediaTimeMs, long realtimeMs) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.mediaTimeMs = mediaTimeMs;
        this.realtimeMs = realtimeMs;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
