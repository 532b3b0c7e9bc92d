package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's internals: ProviderFactory10's other loader (AdLoader3 is index 0),
 * made from the context, the executor and the ad component factory, kept as given.
 */
public final class AdSignalLoader {
    public final Context context;
    public final Executor executor;
    public final AdComponentFactory loader;

    public AdSignalLoader(Context context, Executor executor, AdComponentFactory loader) {
        this.context = context;
        this.executor = executor;
        this.loader = loader;
    }
}
