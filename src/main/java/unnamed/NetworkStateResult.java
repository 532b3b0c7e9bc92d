package unnamed;

/**
 * Stand-in for the ad SDK's network-state signal (SignalCallable2's default kind): it keeps the
 * operator, network type and subtype, phone type, whether the network is metered and the
 * ordinal of its detailed state; the keys the SDK writes them under are its own and not rebuilt
 * here, so it writes nothing into the request (as SignalCallback).
 */
public final class NetworkStateResult implements BundleWriter {
    public final String networkOperator;
    public final int networkType;
    public final int networkSubtype;
    public final int phoneType;
    public final boolean metered;
    public final int detailedState;

    public NetworkStateResult(String networkOperator, int networkType, int networkSubtype, int phoneType, boolean metered, int detailedState) {
        this.networkOperator = networkOperator;
        this.networkType = networkType;
        this.networkSubtype = networkSubtype;
        this.phoneType = phoneType;
        this.metered = metered;
        this.detailedState = detailedState;
    }

    @Override
    public void writeExtras(Object target) {
    }

    @Override
    public void writeBundle(Object target) {
    }
}
