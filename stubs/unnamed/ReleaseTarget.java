package unnamed;

import java.util.Set;

/**
 * A listener set of the ad SDK's component graph (a stand-in for the SDK's class): SourceSupplier
 * makes one from the set of listener bindings that the graph gathers, kept as given. The SDK's
 * listeners are not rebuilt, so release and dispatch tell none of them anything.
 */
public final class ReleaseTarget {
    public final Set listeners;

    public ReleaseTarget(Set listeners) {
        this.listeners = listeners;
    }

    /** The ad is released: no SDK listener is rebuilt to hear it. */
    public final void release() {
    }

    /** Hands an SDK event to the listeners: none is rebuilt to take it. */
    public final void dispatch(Object event) {
    }
}
