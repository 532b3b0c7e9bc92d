package unnamed;

/**
 * A service type of the ad SDK's component graph (a stand-in for the SDK's class): the value bound
 * in the OptionalValue that ServiceFactory3 hands on into its service bundle; nothing reads a
 * member of it, so it has none.
 */
public final class ServiceBase {
}
