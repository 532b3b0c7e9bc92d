package unnamed;

/** A stand-in for the ad SDK's internals: wraps (holds) a provided dependency. */
public final class DependencyWrapper {
    public final ProvidedDependency dependency;

    public DependencyWrapper(ProvidedDependency dependency) {
        this.dependency = dependency;
    }
}
