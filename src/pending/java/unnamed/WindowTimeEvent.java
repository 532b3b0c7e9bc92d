package unnamed;

/**
 * AnalyticsCollector's seek event: the event time, the window and the media and real times of the
 * seek. ListenerSet hands it each listener, which, as with the collector's events that carry
 * nothing, takes nothing more.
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
