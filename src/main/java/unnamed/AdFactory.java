/*
 * Builds ad preloaders. createPreloader turns the format value in a PreloadConfig into an AdFormat
 * and, for three of its ordinals, constructs a matching preloader. Every such preloader shares
 * this factory's ClientApi, context, executor and service config, and receives fresh
 * PreloadTimings and the minor field of the version info. The public callback field is not set by
 * the constructor. Whatever it holds when createPreloader runs is what the preloader receives, so
 * assign it before creating preloaders that need it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

public final class AdFactory {
    public MediationAdapterService callback;
    public final Context context;
    public final VersionInfo versionInfo;
    public final ScheduledExecutorService executor;
    public final ClientApi clientApi;
    public final ServiceConfig serviceConfig;

    public AdFactory(Context context, VersionInfo versionInfo, ScheduledExecutorService scheduledExecutorService, ServiceConfig serviceConfig) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.executor = scheduledExecutorService;
        // One ClientApi per factory, shared by every preloader this factory builds.
        this.clientApi = new ClientApi();
        this.serviceConfig = serviceConfig;
    }

    /**
     * Both values are read from the StoreHolder singleton's tertiaryStore on every call, so each
     * preloader gets the flag values current at its creation; they go to PreloadTimings in the
     * order first, second.
     */
    public static PreloadTimings createTimings() {
        FlagDefinition firstKey = FlagKeys.preloadTimingFirst;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        long firstValue = (Long) storeHolder.tertiaryStore.get(firstKey);
        FlagDefinition secondKey = FlagKeys.preloadTimingSecond;
        long secondValue = (Long) storeHolder.tertiaryStore.get(secondKey);
        return new PreloadTimings(firstValue, secondValue);
    }

    public final AdPreloader createPreloader(PreloadConfig config, PreloadListener listener) {
        Context context;
        VersionInfo versionInfo;
        PreloadTimings timings;
        // When fromValue yields null, no branch runs and the method returns null; it also returns
        // null for any ordinal other than 1, 2 or 5.
        v7.AdFormat format = v7.AdFormat.fromValue(config.formatValue);
        if (format != null) {
            // Dispatch is by enum ordinal, not by constant name, so reordering AdFormat constants
            // changes which preloader is built; for example, ordinal 2 yields a
            // SecondaryAdPreloader.
            int ordinal = format.ordinal();
            if (ordinal == 1) {
                context = this.context;
                versionInfo = this.versionInfo;
                // Only the minor field of VersionInfo reaches the preloader, as its third
                // constructor argument.
                int i = versionInfo.minor;
                MediationAdapterService adLoadCallback = this.callback;
                ServiceConfig serviceConfig = this.serviceConfig;
                timings = createTimings();
                return new PrimaryAdPreloader(this.clientApi, context, i, adLoadCallback, config, listener, this.executor, timings, serviceConfig);
            } else if (ordinal == 2) {
                context = this.context;
                versionInfo = this.versionInfo;
                int i2 = versionInfo.minor;
                MediationAdapterService adLoadCallback2 = this.callback;
                ServiceConfig serviceConfig2 = this.serviceConfig;
                timings = createTimings();
                return new SecondaryAdPreloader(this.clientApi, context, i2, adLoadCallback2, config, listener, this.executor, timings, serviceConfig2);
            } else if (ordinal == 5) {
                context = this.context;
                versionInfo = this.versionInfo;
                int i3 = versionInfo.minor;
                MediationAdapterService adLoadCallback3 = this.callback;
                ServiceConfig serviceConfig3 = this.serviceConfig;
                timings = createTimings();
                return new TertiaryAdPreloader(this.clientApi, context, i3, adLoadCallback3, config, listener, this.executor, timings, serviceConfig3);
            }
        }
        // Callers must handle null, which means the format was unrecognized or has no preloader
        // here.
        return null;
    }
}
