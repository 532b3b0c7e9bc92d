package unnamed;

/**
 * What a rewarded ad's playback reports (ResultDispatcher): it started, it stopped, and it
 * completed with the reward it earned (null when it names none).
 */
public interface RewardedAdPlaybackListener {
    void onStart();

    void onStop();

    void onCompletion(RewardItemParcel reward);
}
