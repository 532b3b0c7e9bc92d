package unnamed;

/** Stand-in for the ad SDK's internals: the provider of the default source (ServiceFactory18 1). No ad is ever really loaded. */
public interface DefaultSourceProvider extends DependencyProvider2 {
}
