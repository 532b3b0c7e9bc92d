package unnamed;

import java.util.Set;

/**
 * The listeners of a rewarded ad's playback (ResultDispatcher hands each of them its start, its
 * stop and the reward): a ListenerDispatcher over the set of (listener, executor) pairs the ad
 * components build.
 */
public final class RewardedPlaybackListeners extends ListenerDispatcher {
    public RewardedPlaybackListeners(Set set) {
        super(set);
    }
}
