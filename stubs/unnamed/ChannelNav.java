package unnamed;

/** Stand-in for the ad SDK's internals: the navigation state of a native ad's web view (what its navigator hands on). */
public final class ChannelNav {
}
