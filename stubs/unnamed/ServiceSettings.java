package unnamed;

/** Stand-in for the ad SDK's internals: the settings of a context service (ServiceFactory18 0). No ad is ever really loaded. */
public final class ServiceSettings {
}
