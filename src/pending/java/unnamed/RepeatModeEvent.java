package unnamed;

/**
 * AnalyticsCollector's event that carries one value (the repeat mode, the discontinuity reason):
 * ListenerSet hands it each listener, which, as with the collector's events that carry nothing,
 * takes nothing more.
 */
public final class RepeatModeEvent implements Callback3 {
    public int value;

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
