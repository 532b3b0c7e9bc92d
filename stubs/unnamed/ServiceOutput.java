package unnamed;

/** Stand-in for the ad SDK's internals: the output side of a composite service (ServiceFactory18 2). No ad is ever really loaded. */
public final class ServiceOutput {
}
