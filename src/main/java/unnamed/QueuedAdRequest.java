package unnamed;

/** A request that DispatchTask11 kind 0 hands to the ad runtime's request queue. */
public final class QueuedAdRequest {
    public final Runnable request;

    public QueuedAdRequest(Runnable request) {
        this.request = request;
    }
}
