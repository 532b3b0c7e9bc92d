package unnamed;

/** Stand-in for the ad SDK's internals: the reward that a rewarded ad item reports. No ad is ever really loaded. */
public final class RewardData {
}
