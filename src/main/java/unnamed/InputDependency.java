package unnamed;

/**
 * Stand-in for the ad SDK's internals: the input part of a DependencyBundle (DependencyFactory2's
 * inputProvider gives it); nothing is asked of it here.
 */
public final class InputDependency {
}
