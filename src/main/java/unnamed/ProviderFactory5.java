/*
 * Dependency provider that builds one of three objects, chosen by the type code, from two other
 * providers. Both are queried again on every get. Code 0 binds a MultiDelegate to an Executor.
 * Code 1, set only by the first constructor, pairs a context holder with a loader config. Any
 * other code builds ThrottledSettings from request settings and a time source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderFactory5 implements Provider2 {
    public final int type;
    public final DependencyProvider2 argument;
    public final DependencyProvider2 provider;

    public ProviderFactory5(DelegatingSupplier provider, EventProvider argument) {
        this.type = 1;
        this.provider = provider;
        this.argument = argument;
    }

    /**
     * providerA is stored as argument and providerB as provider. For code 0, argument must
     * therefore yield the delegate and provider the executor.
     */
    public ProviderFactory5(DependencyProvider2 providerA, DependencyProvider2 providerB, int i) {
        this.type = i;
        this.argument = providerA;
        this.provider = providerB;
    }

    @Override
    public final Object get() {
        int type = this.type;
        DependencyProvider2 provider = this.provider;
        DependencyProvider2 argument = this.argument;
        switch (type) {
            case 0:
                {
                    MultiDelegate delegate = (MultiDelegate) ((EventProvider) argument).get();
                    Executor executor = (Executor) provider.get();
                    return new ExecutorBoundDelegate(delegate, executor);
                }
            case 1:
                {
                    // Calls provide on the DelegatingSupplier's inner argument, not get on the
                    // supplier itself, and wraps the result with ContextHolder.from.
                    ContextHolder contextHolder = ContextHolder.from(((ContextProvider2) ((DelegatingSupplier) provider).argument).provide());
                    LoaderConfig config = (LoaderConfig) ((EventProvider) argument).get();
                    return new ConfiguredLoader(contextHolder, config);
                }
            default:
                {
                    RequestSettings settings = ((DependencyProvider) argument).get();
                    TimeSource timeSource = ((TimeSourceProvider) provider).get();
                    return new ThrottledSettings(settings, timeSource, 10, false);
                }
        }
    }
}
