package unnamed;

import java.util.Set;

/**
 * A listener set of the ad SDK's component graph (a stand-in for the SDK's class, as RewardedPlaybackListeners is one):
 * SourceSupplier makes it from the set of (listener, executor) pairs the graph gathers. dispatch
 * hands a call (a ThrowingConsumer given each listener) to every listener on its executor. release
 * is the SDK's own release call, which no listener here is rebuilt to take, so it tells none.
 */
public final class ReleaseTarget extends ListenerDispatcher {

    public ReleaseTarget(Set set) {
        super(set);
    }

    /** The ad is released: no SDK listener is rebuilt to hear it. */
    public final void release() {
    }

    public final void dispatch(ThrowingConsumer call) {
        notifyListeners(call);
    }
}
