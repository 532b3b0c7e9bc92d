package unnamed;

/**
 * AnalyticsCollector's end-of-pass call once a player is attached (attachPlayer): ListenerSet hands
 * it each listener with the flags of the events sent in the pass. It does what the collector's
 * callback before any player does (AeadKeyManager's onResult with the flags): the listener takes
 * nothing more at that point.
 */
public final class BoundListenerEvent implements ResultCallback4 {
    public final AnalyticsCollector collector;
    public final LegacyPlayerWrapper player;

    public BoundListenerEvent(AnalyticsCollector collector, LegacyPlayerWrapper player) {
        this.collector = collector;
        this.player = player;
    }

    @Override
    public final void onResult(Object listener, SparseBooleanSet flags) {
        PlaybackListener playbackListener = (PlaybackListener) listener;
    }
}
