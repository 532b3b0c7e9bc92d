/*
 * Builds a new ComponentBundle from five dependencies on every get call. It pulls the context,
 * settings and environment from their providers, reads the config directly from the optional
 * value's field, and takes the registry from the holder's component.
 */
package unnamed;

import android.content.Context;

public final class ComponentBundleProvider implements Provider2 {
   public final EventProvider contextProvider;
   public final OptionalValue configProvider;
   public final EventProvider settingsProvider;
   public final DependencyProvider2 environmentProvider;
   public final ComponentHolder moduleHolder;
   public ComponentBundleProvider(EventProvider contextProvider, OptionalValue configProvider, EventProvider settingsProvider, EventProvider environmentProvider, ComponentHolder moduleHolder) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
      // The cast happens at construction, so a provider of another kind fails here instead of in
      // get.
      this.environmentProvider = (DependencyProvider2)environmentProvider;
      this.moduleHolder = moduleHolder;
   }
   @Override
   public final Object get() {
      Context context = (Context)this.contextProvider.get();
      Config config = (Config)this.configProvider.value;
      Settings settings = (Settings)this.settingsProvider.get();
      Environment environment = (Environment)this.environmentProvider.get();
      Registry registry = (Registry)((ModuleInfo2)this.moduleHolder.component).registry;
      return new ComponentBundle(context, config, settings, environment, registry);
   }
}
