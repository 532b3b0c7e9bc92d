package unnamed;

/**
 * Stand-in for the ad SDK's internals: a dependency of the SDK's graph that wraps another one
 * (delegate, which SwitchSupplier2 reads). No ad is ever really loaded.
 */
public final class SourceWrapper implements DependencyProvider2 {
    public final Object delegate;

    public SourceWrapper(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate;
    }
}
