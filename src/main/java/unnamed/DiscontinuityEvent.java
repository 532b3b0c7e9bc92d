package unnamed;

/**
 * AnalyticsCollector's event that carries one value (the discontinuity reason). ListenerSet hands it each
 * listener. Which of PlaybackListener's calls that take one int (onFrameSize, onSettingsAck,
 * onPingAck) would take the value is not told by the callers, so it hands the value to none.
 */
public final class DiscontinuityEvent implements Callback3 {
    public int value;

    @Override
    public final void onResult(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
    }
}
