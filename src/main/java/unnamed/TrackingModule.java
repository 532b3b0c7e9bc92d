package unnamed;

/** Stand-in for the ad SDK's internals: the graph module that hands out the tracking client. */
public final class TrackingModule {
    public final TrackingClient trackingClient;

    public TrackingModule(TrackingClient trackingClient) {
        this.trackingClient = trackingClient;
    }
}
