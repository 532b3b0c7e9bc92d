package unnamed;

/**
 * What one ad request's components are built from: its event batch (the server's answer), the
 * request's event handler and, where the request names one, the ad unit id.
 */
public final class RequestContext {
    public final Object eventBatch;
    public final Object eventHandler;
    public final Object adUnitId;
    /** The request's own value as a binding reads it: the ad unit id. */
    public final Object value;

    public RequestContext(Object eventBatch, Object eventHandler, Object adUnitId) {
        this.eventBatch = eventBatch;
        this.eventHandler = eventHandler;
        this.adUnitId = adUnitId;
        this.value = adUnitId;
    }

    /** The metadata that the request's renderers carry: the ad SDK's request id is not kept here. */
    public AdRequestMetadata createMetadata() {
        return new AdRequestMetadata((String) null);
    }
}
