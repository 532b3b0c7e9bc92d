package unnamed;

/**
 * A service type of the ad SDK's component graph (a stand-in for the SDK's class): the graph only
 * hands it on (ComponentProvider puts it in a LoaderBundle); nothing reads a member of it.
 */
public final class AdConfigSource {
}
