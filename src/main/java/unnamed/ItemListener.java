package unnamed;

/** Stand-in for the ad SDK's internals: what an ad item reports over its life (attach, result, reward, stop, skip). No ad is ever really loaded. */
public interface ItemListener {
    void onAttach();

    void onEnabledChanged(boolean isEnabled);

    void onReward(RewardData rewardItem, String platform, String creativeId);

    void onResult(ResultPair result);

    void onStop();

    void onSkipped();
}
