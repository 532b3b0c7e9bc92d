package unnamed;

/**
 * A provider type of the ad SDK's component graph (a stand-in for the SDK's interface): a binding
 * that builds its value when asked (ServiceComponentProvider is one; ValueFactory asks it with get).
 */
public interface InstanceProvider extends DependencyProvider2 {
}
