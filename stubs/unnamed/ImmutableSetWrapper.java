package unnamed;

import java.util.Set;

/**
 * A listener set of the ad SDK's component graph (a stand-in for the SDK's class, as RewardedPlaybackListeners and
 * SetWrapper are): what SetWrapperFactory's kind 0 makes from the set of (listener, executor)
 * pairs the graph gathers. No caller here asks it for more than ListenerDispatcher gives.
 */
public final class ImmutableSetWrapper extends ListenerDispatcher {
    public ImmutableSetWrapper(Set set) {
        super(set);
    }
}
