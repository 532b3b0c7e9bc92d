package unnamed;

/** Stand-in for the ad SDK's internals: the input that a set module builds its set from (ServiceFactory 3). No ad is ever really loaded. */
public final class SetInput {
}
