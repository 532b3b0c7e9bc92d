package unnamed;

/** Stand-in for the ad SDK's internals: a tracking client, kept as handed in. No ad is ever really loaded. */
public final class TrackingWrapper {
    public final TrackingClient client;

    public TrackingWrapper(TrackingClient client) {
        this.client = client;
    }
}
