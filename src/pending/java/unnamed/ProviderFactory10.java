/*
 * A Provider2 that builds one of two ad loaders from the same three inputs. The Context and the
 * Executor come from their providers, and the AdComponentFactory is held as sourceProvider's
 * value. Index 0 yields an AdLoader3 and every other index yields an AdSignalLoader.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory10 implements Provider2 {
    public final EventProvider contextProvider;
    public final DependencyProvider2 executorProvider;
    public final OptionalValue sourceProvider;
    public final int index;

    public ProviderFactory10(EventProvider eventProvider0, EventProvider eventProvider1, OptionalValue eventProvider2, int i) {
        this.index = i;
        this.contextProvider = eventProvider0;
        this.executorProvider = eventProvider1;
        this.sourceProvider = eventProvider2;
    }

    @Override
    public final Object get() {
        // Providers are queried on every get, so each call builds a new loader. The source value
        // is read directly and cast to AdComponentFactory.
        AdComponentFactory settings;
        switch (index) {
            case 0: {
                // The provided values are cast only here, so a provider returning the wrong type
                // throws ClassCastException at get time rather than at construction.
                Object lazyValue = contextProvider.get();
                Object lazyExecutor = executorProvider.get();
                Object lazyLoader = sourceProvider.value;
                settings = (AdComponentFactory) lazyLoader;
                return new AdLoader3((Context) lazyValue, (Executor) lazyExecutor, settings);
            }
            default: {
                Object lazyValue2 = contextProvider.get();
                Object lazyExecutor2 = executorProvider.get();
                Object lazyLoader2 = sourceProvider.value;
                settings = (AdComponentFactory) lazyLoader2;
                return new AdSignalLoader((Context) lazyValue2, (Executor) lazyExecutor2, settings);
            }
        }
    }
}
