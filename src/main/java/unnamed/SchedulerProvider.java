/*
 * Builds a TimeoutDecorator around the CachingProvider from configProvider, with an executor from
 * executorProvider and a timeout read from the shared flag store. kind chooses the flag: 0 uses
 * FlagKeys.primaryTimeout, and any other value uses secondaryTimeout.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Provider2 {
    public final int kind;
    public final DependencyProvider2 configProvider;
    public final DependencyProvider2 executorProvider;

    /**
     * Each call creates a new decorator and fetches both dependencies and the flag value again.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                CachingProvider config = (CachingProvider) this.configProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                FlagDefinition flagKey = FlagKeys.primaryTimeout;
                StoreHolder storeHolder = StoreHolder.INSTANCE;
                // The stored flag value must be an Integer, or the cast throws ClassCastException.
                // It is unboxed and widened to long for the decorator.
                long readTimeout = ((Integer) storeHolder.tertiaryStore.get(flagKey)).intValue();
                return new TimeoutDecorator(config, readTimeout, executor);
            }
            default: {
                CachingProvider config = (CachingProvider) this.configProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                FlagDefinition flagKey = FlagKeys.secondaryTimeout;
                StoreHolder storeHolder = StoreHolder.INSTANCE;
                long readTimeout = ((Integer) storeHolder.tertiaryStore.get(flagKey)).intValue();
                return new TimeoutDecorator(config, readTimeout, executor);
            }
        }
    }

    public SchedulerProvider(EventProvider configProvider, EventProvider executorProvider, int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }
}
