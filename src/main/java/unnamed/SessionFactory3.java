/*
 * Builds a fresh AdSessionConfig on each get by pulling one value from each of its sources and
 * passing a fixed executor as the authority.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SessionFactory3 implements Provider2 {
    public final DependencyProvider2 sessionSource;
    public final DependencyProvider2 settings;
    public final DependencyProvider2 itemSource;
    public final IndexedModule cacheHolder;
    public final Provider2 keySource;
    public final Provider2 valueSource;
    public final DependencyProvider2 executorSource;
    public final EventProvider configSource;

    public SessionFactory3(EventModule sessionSource, SignalsHolder settings, DependencyProvider2 itemSource, IndexedModule cacheHolder, Provider2 keySource, Provider2 valueSource, EventProvider executorSource, EventProvider configSource) {
        this.sessionSource = sessionSource;
        this.settings = settings;
        this.itemSource = itemSource;
        this.cacheHolder = cacheHolder;
        this.keySource = keySource;
        this.valueSource = valueSource;
        this.executorSource = executorSource;
        this.configSource = configSource;
    }

    @Override
    public AdSessionConfig get() {
        // The casts match the constructor's parameter types, so they hold for objects built
        // through it; the sources are read in the same order as the result's arguments.
        ContextProvider contextProvider = ((EventModule) sessionSource).contextProvider();
        AdRequestOptions requestOptions = ((SignalsHolder) settings).getRequestOptions();
        ItemSource item = (ItemSource) itemSource.get();
        AdVideoHolder videoHolder = cacheHolder.getVideoHolder();
        KeySource key = (KeySource) keySource.get();
        ValueHolder value = (ValueHolder) valueSource.get();

        // This executor, from executorSource, fills the executor slot; the authority slot
        // separately gets ServiceExecutors.DEFAULT after TinkKeyHelper.requireReturn is called on
        // it.
        Executor executor = (Executor) executorSource.get();
        // The executor passed on is always ServiceExecutors.DEFAULT; it is checked by requireReturn
        // before use.
        Executor2 authority = ServiceExecutors.DEFAULT;
        TinkKeyHelper.requireReturn(authority);
        // configSource is read last, after the authority check, so if that check throws it is
        // never queried.
        CacheHolder cache = (CacheHolder) configSource.get();
        return new AdSessionConfig(contextProvider, requestOptions, item, videoHolder, key, value, executor, authority, cache);
    }
}
