package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * AnalyticsCollector's event 1025 (video disabled, CallbackRunnable kind 0): the event time and the
 * decoder counters at that point. PlaybackListener has no call that takes the two, so ListenerSet's
 * hand-over gives the listener nothing.
 */
public final class CountersEvent implements Callback3 {
    public final StateSnapshot eventTime;
    public final DecoderCounters counters;

    public CountersEvent(StateSnapshot eventTime, DecoderCounters counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
