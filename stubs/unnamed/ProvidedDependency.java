package unnamed;

/** A stand-in for the ad SDK's internals: a dependency its graph provides (wrapped by DependencyWrapper). */
public class ProvidedDependency {
}
