package unnamed;

/** Stand-in for the ad SDK's internals: the resources a native ad renderer draws with. */
public final class ResourceSet {
}
