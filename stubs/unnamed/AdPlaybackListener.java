package unnamed;

/**
 * Stand-in for the ad SDK's internals: what an ad's playback reports (the ad-session role that
 * SessionEventListener's PlaybackListener slot names; unnamed.PlaybackListener is the player's own
 * listener, of another shape). No ad is ever really loaded.
 */
public interface AdPlaybackListener {
    void onPause();

    void onPlay();

    void onStop(StopEvent endEvent);

    void onFlush();

    void onMuteChanged(boolean isMuted);
}
