package unnamed;

/**
 * A listener of a rewarded ad's playback told that the playback started: ResultDispatcher's
 * onStart hands each of the ad's listeners (RewardedPlaybackListeners) this call through GeneralUtils kind 23.
 */
public interface StartTarget {
    void notifyStarted();
}
