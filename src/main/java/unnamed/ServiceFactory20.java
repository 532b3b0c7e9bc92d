/*
 * Builds a fresh Service20 on every get() call, drawing the settings and executor from their
 * providers, a new ContextComponent from the module's context and stored options, and an
 * AdapterResolver from its provider.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory20 implements Provider2 {

    public final EventProvider settingsProvider;
    public final DependencyProvider2 environmentProvider;
    public final ContextComponentFactory contextModule;
    public final AdapterResolverProvider resolverProvider;

    public ServiceFactory20(EventProvider settingsProvider, EventProvider environmentProvider, ContextComponentFactory contextModule, AdapterResolverProvider resolverProvider) {
        this.settingsProvider = settingsProvider;
        this.environmentProvider = environmentProvider;
        this.contextModule = contextModule;
        this.resolverProvider = resolverProvider;
    }

    @Override
    public final Object get() {
        Settings2 settings = (Settings2) this.settingsProvider.get();
        ListeningExecutor environment = (ListeningExecutor) this.environmentProvider.get();
        ContextComponentFactory factory = this.contextModule;
        // A new ContextComponent is made on each call; nothing here caches it or the resulting
        // service, so each get() returns a distinct instance.
        Context ctx = (Context) ((EventProvider) factory.contextProvider).get();
        OptionalValue optional = factory.options;
        ComponentOptions options = (ComponentOptions) optional.value;
        ContextComponent component = new ContextComponent(ctx, options);
        AdapterResolver registrar = this.resolverProvider.get();

        return new Service20(settings, environment, registrar, component);
    }

}
