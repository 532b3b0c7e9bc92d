package unnamed;

/**
 * Stand-in for the ad SDK's internals: the storage part of a DependencyBundle (DependencyFactory2's
 * storageProvider gives it); nothing is asked of it here.
 */
public final class StorageDependency {
}
