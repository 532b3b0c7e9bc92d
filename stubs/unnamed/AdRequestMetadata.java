package unnamed;

/** Stand-in for the ad SDK's internals: the metadata an ad request's renderers carry (its request id). No ad is ever really loaded. */
public final class AdRequestMetadata {
    public final String requestId;

    public AdRequestMetadata(String requestId) {
        this.requestId = requestId;
    }
}
