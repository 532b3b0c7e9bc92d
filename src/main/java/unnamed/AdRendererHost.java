package unnamed;

/** Stand-in for the ad SDK's internals: what a custom-tabs ad renderer opens its overlay through, and where it counts its events. */
public final class AdRendererHost {
    public final OverlayFactory overlayFactory;
    public final Tracker eventTracker;

    public AdRendererHost(OverlayFactory overlayFactory, Tracker eventTracker) {
        this.overlayFactory = overlayFactory;
        this.eventTracker = eventTracker;
    }

    /** Makes the overlay component for a request. */
    public interface OverlayFactory {
        AdOverlayHandle create(RequestContext requestContext, ContextSetFactory contextSetFactory);
    }

    /** Counts an event (its kind and code). */
    public interface Tracker {
        void track(int kind, int code);
    }
}
