/*
 * A Provider2 whose index chooses what get builds from one call to the wrapped provider. Indexes 0
 * to 2 pair the source object with a shared executor in an Adapter, and index 1 returns that
 * Adapter inside a single-element set. Index 4 builds a request client from a Context, and index 3
 * and any other index wrap the source. Each call to get builds a new object.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class ProviderFactory7 implements Provider2 {
    public final int index;
    public final Provider2 provider;
    /** The provider under the name ServiceFactory10 kind 3 reads the context from. */
    public final Provider2 contextProvider;

    public ProviderFactory7(Provider2 eventProvider, int i) {
        this.index = i;
        this.provider = eventProvider;
        // Always the same instance as provider.
        this.contextProvider = eventProvider;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider2 source = this.provider;
        switch (i) {
            case 0:
                Resolver resolver = (Resolver) source.get();
                Executor2 executor = ServiceExecutors.defaultExecutor;
                TinkKeyHelper.requireReturn(executor);
                return new Adapter(resolver, executor);
            case 1:
                Collector collector = (Collector) source.get();
                Executor2 executor2 = ServiceExecutors.executor;
                // Collections.singleton gives an immutable one-element set.
                Set<Adapter> singleton = Collections.singleton(new Adapter(collector, executor2));
                TinkKeyHelper.requireReturn(singleton);
                return singleton;
            case 2:
                ResultNotifier notifier = (ResultNotifier) source.get();
                // Unlike cases 0 and 4, the executor is passed without going through
                // requireReturn.
                return new Adapter(notifier, ServiceExecutors.defaultExecutor);
            case 3:
                TrackingClient trackingClient = (TrackingClient) source.get();
                return new TrackingWrapper(trackingClient);
            case 4:
                Context context = (Context) source.get();
                Executor2 executor3 = ServiceExecutors.defaultExecutor;
                TinkKeyHelper.requireReturn(executor3);
                return new RemoteAdRequestClient(context, executor3);
            // Every index other than 0 to 4, including negatives, expects a Reporter from the
            // source.
            default:
                Reporter reporter = (Reporter) source.get();
                return new ReporterWrapper(reporter);
        }
    }
}
