package unnamed;

/**
 * Stand-in for the ad SDK's request info record (the SDK is not served, and its ad work is not
 * rebuilt): the id of the request that a loaded ad answers. NativeAdResult carries it beside the
 * server response, the ad web view gives it beside its response (RenderListener), and the graph
 * reads its id (ServiceFactory kind 1). A plain holder.
 */
public final class RequestInfo {
    public final String requestId;

    public RequestInfo(String requestId) {
        this.requestId = requestId;
    }
}
