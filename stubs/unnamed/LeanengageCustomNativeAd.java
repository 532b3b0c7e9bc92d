package unnamed;

/** Stand-in for the ad SDK's internals: the custom native ad loader of a native ad request (ServiceProvider2 0). No ad is ever really loaded. */
public final class LeanengageCustomNativeAd {
}
