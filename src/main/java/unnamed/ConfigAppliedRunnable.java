package unnamed;

import android.app.Activity;

/**
 * Posted by ConfigLoadTask once a provider config was decoded and resolved (its type info set, the
 * same-named provider removed): on the main thread the entry is added to the stored providers
 * (ProviderRegistry.update makes its handler and saves the list), then the caller's callback runs.
 */
public final class ConfigAppliedRunnable implements Runnable {
    public final ProviderRegistry.ProviderEntry config;
    public final ProviderConfig data;
    public final Action callback;
    public final Activity activity;

    public ConfigAppliedRunnable(ProviderRegistry.ProviderEntry config, ProviderConfig data, Action callback, Activity activity) {
        this.config = config;
        this.data = data;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        config.typeInfo = data;
        ProviderRegistry.instance.update(config, PrefKeys.store());
        if (callback != null) {
            callback.invoke();
        }
    }
}
