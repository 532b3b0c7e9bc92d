package unnamed;

/**
 * Constants of the ad SDK's bidding-adapter interface (stand-in; the SDK is not rebuilt):
 * MediationAdapterProxyClient reads version before it wraps a bidding adapter's binder. The value is
 * the interface version that MediationAdapterProxyClient builds its RtbAdapterStub with.
 */
public final class RtbConstants {
    public static final int version = 1;

    private RtbConstants() {
    }
}
