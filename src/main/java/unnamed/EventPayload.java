package unnamed;

/**
 * An AnalyticsCollector event that carries only its kind (DispatchRunnable sends kind 7 as event
 * 1030 when the surface player reports an error). ListenerSet hands it each listener; like
 * RepeatModeEvent, which of PlaybackListener's calls it would make is not told by the callers, so
 * it makes none.
 */
public final class EventPayload implements Callback3 {
    public final int kind;

    public EventPayload(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
