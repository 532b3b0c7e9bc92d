package unnamed;

/** Stand-in for the ad SDK's internals: a native ad request, kept as its factory hands it in. No ad is ever really loaded. */
public final class NativeAdRequest {
    public final String trackingIdentifier;
    public final LeanengageCustomNativeAd adLoader;
    public final AdVideoHolder eventReporter;

    public NativeAdRequest(String trackingIdentifier, LeanengageCustomNativeAd adLoader, AdVideoHolder eventReporter) {
        this.trackingIdentifier = trackingIdentifier;
        this.adLoader = adLoader;
        this.eventReporter = eventReporter;
    }
}
