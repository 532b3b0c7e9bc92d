package unnamed;

/** A stand-in for the ad SDK's internals: the handle of a pending request (PendingRequest.getHandle); it holds the request. */
public final class RequestHandle {
    public final PendingRequest request;

    public RequestHandle(PendingRequest request) {
        this.request = request;
    }
}
