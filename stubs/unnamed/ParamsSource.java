package unnamed;

/** Stand-in for the ad SDK's internals: the source side of a context-bound service's parameters (ServiceFactory 0). No ad is ever really loaded. */
public final class ParamsSource {
}
