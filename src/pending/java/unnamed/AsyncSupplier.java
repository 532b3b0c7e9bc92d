/*
 * A Provider2 whose get builds one of three objects, chosen by variant. Variant 0 gives an Adapter
 * over a primary or alternate component, variant 1 gives a CachingProvider over newly made
 * ServiceExecutors, and any other variant gives a rewarded-ad service. The providers are read only
 * when get is called. How source, firstProvider and secondProvider are cast depends on the
 * variant, so each construction must pass the objects that its variant casts. The second
 * constructor fixes variant 1 and takes a SwitchingProvider as secondProvider.
 */
package unnamed;

import android.content.Context;

public final class AsyncSupplier implements Provider2 {

    public final int variant;
    public final Object source;
    public final MemoProvider firstProvider;
    public final MemoProvider secondProvider;

    /**
     * Variant 0 expects source and firstProvider to yield the two components and secondProvider to
     * yield an Integer. Any variant other than 0 or 1 runs createAdService, which needs source to
     * be an OptionalValue holding a Context.
     */
    public AsyncSupplier(final Object source, final EventProvider firstProvider,
                         final EventProvider secondProvider, final int variant) {
        this.variant = variant;
        this.source = source;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public AsyncSupplier(SwitchingProvider secondProvider, EventProvider source, EventProvider firstProvider) {
        this.variant = 1;
        this.secondProvider = secondProvider;
        this.source = source;
        this.firstProvider = firstProvider;
    }

    @Override
    public final Object get() {
        final int variant = this.variant;
        final MemoProvider firstProvider = this.firstProvider;
        Object source = this.source;
        final MemoProvider secondProvider = this.secondProvider;
        switch (variant) {
            case 0:
                final PrimaryComponent primary = (PrimaryComponent) ((EventProvider) source).get();
                final AlternateComponent alternate = (AlternateComponent) ((EventProvider) firstProvider).get();
                final ListeningExecutor authority = ServiceExecutors.authority;
                DependencyProvider2.requireProvided(authority);
                // Both components are fetched before the choice is made; only the Integer value 2
                // selects the alternate, and any other value selects the primary.
                if (((Integer) ((EventProvider) secondProvider).get()).intValue() == 2) {
                    source = alternate;
                } else {
                    source = primary;
                }
                return new Adapter(source, authority);
            case 1:
                // The context is taken from the SwitchingProvider's source, which must be a
                // ContextProvider2.
                Context context = ((ContextProvider2) ((SwitchingProvider) secondProvider).source)
                        .getContext();
                final ListeningExecutor authority2 = ServiceExecutors.authority;
                DependencyProvider2.requireProvided(authority2);
                final ServiceExecutors defaults = new ServiceExecutors(context, authority2);
                final ServiceConfig serviceConfig = (ServiceConfig) ((EventProvider) source).get();
                DependencyProvider2.requireProvided(authority2);
                return new CachingProvider(defaults, 2147483647L, serviceConfig,
                        authority2,
                        (RateLimiter) ((EventProvider) firstProvider).get());
            default:
                return createAdService();
        }
    }

    public ValueProvider createAdService() {
        final Context context = (Context) ((OptionalValue) this.source).value;
        final ConfigHolder5 configHolder = (ConfigHolder5) this.firstProvider.get();
        final AdLoaderFactory loaderFactory = (AdLoaderFactory) this.secondProvider.get();

        final boolean lockFree = ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.LOCK_FREE_SETTINGS)).booleanValue();
        AppSettings settings;
        // With the lock-free flag on, settings come straight from the getter; otherwise the
        // settings field is read while holding the context provider's lock.
        if (lockFree) {
            settings = App.instance.services.getContextProvider().getSettings();
        } else {
            ContextProvider contextProvider = App.instance.services.getContextProvider();
            synchronized (contextProvider.lock) {
                settings = contextProvider.settings;
            }
        }
        // Missing settings count as disabled.
        final boolean enabled = settings != null && settings.enabled;

        int preloadCount = ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.REWARDED_PRELOAD_COUNT)).intValue();

        // Preloading needs a positive count and, when the gating flag is set, enabled settings.
        // Example: count 2, gating on and settings disabled give a plain DispatchHolder; count 2
        // with gating off builds the loader whatever the settings say.
        if (preloadCount > 0 && (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.REWARDED_PRELOAD_GATED)).booleanValue() || enabled)) {
            final RewardedCallbacks callbacks = new RewardedCallbacks();

            final LoaderBundle bundle = loaderFactory.create(AdFormat.Rewarded, context, configHolder, new CallbackHolder(callbacks));

            final LoaderConfig loaderConfig = bundle.config;

            final ListeningExecutor authority = ServiceExecutors.authority;
            // The ResponseLoader gets a DispatchHolder as its fallback and the limit from the
            // bundle's options, and it shares the authority executor with its LoaderTask.
            return new ResponseLoader(new FallbackProvider(new DispatchHolder()),
                    new LoaderTask(loaderConfig, authority),
                    bundle.component,
                    loaderConfig.options.limit, authority);
        }

        return new DispatchHolder();
    }

}
