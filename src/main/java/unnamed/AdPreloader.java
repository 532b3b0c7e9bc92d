package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's internals: preloads ads of one format for an ad unit. Ads load
 * nothing here, so a preloader only keeps what it was made with.
 */
public abstract class AdPreloader {
    public final ClientApi clientApi;
    public final Context context;
    public final int version;
    public final MediationAdapterService adapterService;
    public final PreloadConfig config;
    public final PreloadListener listener;
    public final ScheduledExecutorService executor;
    public final PreloadTimings timings;
    public final ServiceConfig serviceConfig;

    public AdPreloader(ClientApi clientApi, Context context, int version, MediationAdapterService adapterService, PreloadConfig config, PreloadListener listener, ScheduledExecutorService executor, PreloadTimings timings, ServiceConfig serviceConfig) {
        this.clientApi = clientApi;
        this.context = context;
        this.version = version;
        this.adapterService = adapterService;
        this.config = config;
        this.listener = listener;
        this.executor = executor;
        this.timings = timings;
        this.serviceConfig = serviceConfig;
    }
}
