package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * Two of AnalyticsCollector's listener calls under one name, told apart by what they are built with:
 * <ul>
 * <li>with the collector and the player (attachPlayer): the end-of-pass call that ListenerSet makes
 * with each listener and the flags of the events sent in the pass. It does what the collector's
 * callback before any player does (AeadKeyManager's onResult with the flags).</li>
 * <li>with an event time and the discarded media (onUpstreamDiscarded): an event that ListenerSet
 * hands each listener.</li>
 * </ul>
 * The first gives the PlaybackListener nothing more; the second hands it the event time and the
 * media through its one call of that shape.
 */
public final class BoundListenerEvent implements IterationFinishedEvent, Callback3 {
    public final AnalyticsCollector collector;
    public final com.google.android.exoplayer2.Player player;
    public final StateSnapshot eventTime;
    public final MediaLoadData mediaLoadData;

    public BoundListenerEvent(AnalyticsCollector collector, com.google.android.exoplayer2.Player player) {
        this.collector = collector;
        this.player = player;
        this.eventTime = null;
        this.mediaLoadData = null;
    }

    public BoundListenerEvent(StateSnapshot eventTime, MediaLoadData mediaLoadData) {
        this.collector = null;
        this.player = null;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void onResult(Object listener, SparseBooleanSet flags) {
        PlaybackListener playbackListener = (PlaybackListener) listener;
    }

    /** The media event goes to the listener's call that takes an event time and media (onWindowUpdate). */
    @Override
    public final void onResult(Object listener) {
        ((PlaybackListener) listener).onWindowUpdate(eventTime, mediaLoadData);
    }
}
