/*
 * Adds nothing of its own to AdPreloader: its one constructor takes the same nine arguments and
 * hands each one to the superclass, so all preloading behaviour comes from AdPreloader.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ad SDK's internals: the preloader of app-open ads. */
public final class TertiaryAdPreloader extends AdPreloader {
    public TertiaryAdPreloader(ClientApi clientApi, Context context, int version, MediationAdapterService adapterService, PreloadConfig config, PreloadListener listener, ScheduledExecutorService executor, PreloadTimings timings, ServiceConfig serviceConfig) {
        // The arguments keep their order, so AdPreloader receives them exactly as passed.
        super(clientApi, context, version, adapterService, config, listener, executor, timings, serviceConfig);
    }
}
