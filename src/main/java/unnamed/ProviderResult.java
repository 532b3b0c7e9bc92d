package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: the result of a provider-set factory, kept as handed in. No ad is ever really loaded. */
public final class ProviderResult {
    public final Object zone;
    public final ListeningExecutor appContext;
    public final JsonDecoder network;
    public final StreamHandler moshi;

    public ProviderResult(Object zone, ListeningExecutor appContext, JsonDecoder network, StreamHandler moshi) {
        this.zone = zone;
        this.appContext = appContext;
        this.network = network;
        this.moshi = moshi;
    }
}
