package unnamed;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that name):
 * ServiceSupplier's kind 0 makes one from the graph's RewardedPlaybackListeners listener set, kept as given.
 */
public final class gq7 {
    public final RewardedPlaybackListeners listeners;

    public gq7(RewardedPlaybackListeners listeners) {
        this.listeners = listeners;
    }
}
