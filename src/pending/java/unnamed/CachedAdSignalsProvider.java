/*
 * Supplies ad signals as a future. With the caching flag on, a cached bundle is returned at once.
 * Otherwise, when a config string flag is set, a background task is submitted to the executor.
 * Failing both, an empty bundle is returned. While caching is off, the cache's requested flag
 * limits the uncached path to one submission.
 */
package unnamed;

import android.os.Bundle;

public final class CachedAdSignalsProvider implements SignalSource {
    public final ListeningExecutor tokenProvider;
    public final Config2 settings;
    public final ServiceManager config;
    public final SignalCache cache;

    public CachedAdSignalsProvider(ListeningExecutor tokenProvider, Config2 settings, ServiceManager config, SignalCache cache) {
        this.tokenProvider = tokenProvider;
        this.settings = settings;
        this.config = config;
        this.cache = cache;
    }

    @Override
    public ListenableFuture2 getSignal() {
        BooleanFlagDefinition cachingFlag = FlagKeys.cacheSignalsFlag;
        StoreHolder store = StoreHolder.INSTANCE;
        FeatureFlags ref = store.tertiaryStore;
        // ref and ref3 refer to the same store object.
        FeatureFlags ref3 = store.tertiaryStore;

        boolean cachingEnabled = (Boolean) ref.resolveFlag(cachingFlag);

        if (cachingEnabled) {
            SignalBundle cached = cache.cachedSignals;
            if (cached != null) {
                return FutureUtils.immediate(cached);
            }
        }

        if (!Assertions.isEmpty((String) ref3.resolveFlag(FlagKeys.configStringFlag))) {
            // With caching on, every cache miss submits a task. With caching off, only the first
            // call while config.enabled holds submits one, because requested is set right after.
            boolean flag = (Boolean) ref3.resolveFlag(cachingFlag) || (!cache.requested.get() && config.enabled);
            if (flag) {
                cache.requested.set(true);

                CallableTask task = new CallableTask(3, this);
                return tokenProvider.submit(task);
            }
        }

        Bundle extras = new Bundle();
        // Fallback signals carry an empty Bundle.
        SignalBundle signals = new SignalBundle(0, extras);

        return FutureUtils.immediate(signals);
    }

    @Override
    public int getSignalType() {
        return 1;
    }
}
