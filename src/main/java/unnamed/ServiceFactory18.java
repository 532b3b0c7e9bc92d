/*
 * A single provider class whose selector picks one of six objects to build from two dependency
 * providers; get() switches on the selector and casts each provider to the type its branch
 * expects. The four-argument constructor stores its first provider as secondary and its second as
 * primary, the reverse of the three-argument one. Several branches read feature flags from the
 * tertiary store on every call, so the results can differ between calls.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory18 implements Provider2 {
    public final int selector;
    public final DependencyProvider2 primaryProvider;
    public final DependencyProvider2 secondaryProvider;

    public ServiceFactory18(DependencyProvider2 first, DependencyProvider2 second, int selector, boolean swapped) {
        this.selector = selector;
        this.secondaryProvider = first;
        this.primaryProvider = second;
    }

    public ServiceFactory18(DependencyProvider2 first, DependencyProvider2 second, int selector) {
        this.selector = selector;
        this.primaryProvider = first;
        this.secondaryProvider = second;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        // Selector 5, or any value not listed, falls into the default branch.
        switch (this.selector) {
            case 0: {
                Context context = ((ContextProvider2) this.primaryProvider).context();
                ServiceSettings settings = (ServiceSettings) ((ValueProvider) this.secondaryProvider).get();
                return new ContextService(context, settings);
            }
            case 1: {
                // Both providers are called before the flag is applied, so each runs on every call
                // whichever result is returned.
                boolean preferDefault = (Boolean) StoreHolder.INSTANCE.tertiaryStore.resolveFlag(FlagKeys.PREFER_DEFAULT_SOURCE);
                Object defaultSource = ((DefaultSourceProvider) this.primaryProvider).get();
                ProviderResult providerSet = ((ProviderSetFactory) this.secondaryProvider).get();
                // With the flag off the provider set is returned; with it on, the default source.
                return true != preferDefault ? providerSet : defaultSource;
            }
            case 2: {
                ServiceInput input = (ServiceInput) this.primaryProvider.get();
                ServiceOutput output = (ServiceOutput) this.secondaryProvider.get();
                return new CompositeService(input, output);
            }
            case 3: {
                // Unlike the other branches, this calls create() on the secondary provider before
                // reading the primary one.
                Component component = ((ComponentFactory) this.secondaryProvider).create();
                StateSnapshot snapshot = ((StateProvider) this.primaryProvider).get();
                return new SnapshotComponent(component, snapshot);
            }
            case 4: {
                PluginRegistrar3 registrar = (PluginRegistrar3) ((ValueProvider) this.secondaryProvider).get();
                ApiClients apiClients = (ApiClients) ((ValueProvider) this.primaryProvider).get();
                return new PluginClientBinding(registrar, apiClients);
            }
            default: {
                // The default branch treats the secondary provider as a ServiceFactory6 and reads
                // its source directly, building a Client from that context and the shared
                // executor.
                ServiceFactory6 serviceFactory6 = (ServiceFactory6) this.secondaryProvider;
                Executor2 ioExecutor = ServiceExecutors.executor;
                NullChecks.requireReturn(ioExecutor);
                Context clientContext = ((ContextProvider2) serviceFactory6.source).context();
                Client client = new Client(clientContext, ioExecutor);
                Context context = ((ContextProvider2) this.primaryProvider).context();
                OptionalValue result;
                // The client is offered only when the client-gate flag is on and CookieLogger
                // reports enabled for the primary context; otherwise an empty optional is
                // returned, though the Client has already been built.
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.resolveFlag(FlagKeys.CLIENT_GATE_ENABLED)) {
                    if (CookieLogger.isEnabled(context)) {
                        result = OptionalValue.of(client);
                    } else {
                        result = OptionalValue.EMPTY;
                    }
                } else {
                    result = OptionalValue.EMPTY;
                }
                NullChecks.requireReturn(result);
                return result;
            }
        }
    }
}
