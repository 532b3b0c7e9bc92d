package unnamed;

/** Stand-in for the ad SDK's internals: the plug-in registrar of a client binding (ServiceFactory18 4). No ad is ever really loaded. */
public final class PluginRegistrar3 {
}
