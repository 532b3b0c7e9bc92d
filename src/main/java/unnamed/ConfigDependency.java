package unnamed;

/**
 * Stand-in for the ad SDK's internals: the config part of a DependencyBundle (DependencyFactory2's
 * configProvider gives it); nothing is asked of it here.
 */
public final class ConfigDependency {
}
