package unnamed;

/** Stand-in for the ad SDK's internals: the configuration of a module loader (ServiceSupplier4 1). No ad is ever really loaded. */
public final class ModuleConfig {
}
