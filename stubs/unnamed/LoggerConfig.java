package unnamed;

/** Stand-in for the ad SDK's internals: the configuration of a usage logger (ServiceProvider2 1). No ad is ever really loaded. */
public final class LoggerConfig {
}
