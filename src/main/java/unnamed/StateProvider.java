package unnamed;

/** Stand-in for the ad SDK's internals: the provider of a state snapshot (ServiceFactory18 3). No ad is ever really loaded. */
public interface StateProvider extends DependencyProvider2 {
    @Override
    StateSnapshot get();
}
