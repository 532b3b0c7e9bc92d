/*
 * Builds one object per get() call from four injected providers, with kind choosing the recipe:
 * kinds 0 and 2 build a ServiceAdapter around a context-based client, kind 1 an Adapter around an
 * AppInfoSender on the background executor, kind 3 a Backend whose params map is filled with
 * device, app and SDK details, and any other kind a TimeoutDecorator. Each recipe casts the
 * providers to specific types, so the constructor that set kind must have been given matching
 * providers or get() throws ClassCastException. Nothing is cached, and every call builds fresh
 * objects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider4 implements Provider2 {
    public final DependencyProvider2 quaternaryProvider;
    public final DependencyProvider2 secondaryProvider;
    public final DependencyProvider2 tertiaryProvider;
    public final DependencyProvider2 primaryProvider;
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // tertiaryProvider must be a ServiceFactory7: its handler value supplies the
                // RequestHandler and its context provider supplies the Context for the client.
                final RequestHandler requestHandler = (RequestHandler) ((OptionalValue) ((ServiceFactory7) tertiaryProvider).handlerValue).value;
                final ContextClient contextClient = new ContextClient((Context) ((EventProvider) ((ServiceFactory7) tertiaryProvider).contextProvider).get(), requestHandler);
                return new ServiceAdapter((AdapterSource) ((EventProvider) secondaryProvider).get(), (ListeningExecutor) primaryProvider.get(), ((ServiceSupplier) quaternaryProvider).get(), contextClient);
            }
            case 1: {
                // Time of day, time and signals are read from the other providers once, when the
                // sender is built.
                return new Adapter(new AppInfoSender((Context) primaryProvider.get(), ((TimeSourceProvider) secondaryProvider).getTimeOfDay(), ((ClockHolder2) tertiaryProvider).getTime(), ((SignalsHolder) quaternaryProvider).getSignals()), ServiceExecutors.BACKGROUND_EXECUTOR);
            }
            case 2: {
                // Same shape as kind 0, with tertiaryProvider a ContextHolder that gives a
                // ConfigHolder and a ConfigClient.
                final ConfigHolder configHolder = (ConfigHolder) ((OptionalValue) ((ContextHolder) tertiaryProvider).configValue).value;
                final ConfigClient configClient = new ConfigClient((Context) ((EventProvider) ((ContextHolder) tertiaryProvider).contextProvider).get(), configHolder);
                return new ServiceAdapter((AdapterSource) ((EventProvider) secondaryProvider).get(), (ListeningExecutor) primaryProvider.get(), ((ServiceSupplier) quaternaryProvider).get(), configClient);
            }
            case 3: {
                Executor2 defaultExecutor = ServiceExecutors.DEFAULT_EXECUTOR;
                // The executor passes through TinkKeyHelper.requireReturn before the Backend takes
                // it.
                TinkKeyHelper.requireReturn(defaultExecutor);
                final ServiceSignals serviceSignals = (ServiceSignals) primaryProvider.get();
                final ClientFactory clientFactory = (ClientFactory) secondaryProvider;
                final Context context = (Context) clientFactory.contextProvider.get();
                final VersionInfo versionInfo = (VersionInfo) clientFactory.configProvider.get();
                final String packageName = context.getPackageName();
                final String sdkVersion = versionInfo.versionString;
                final Context context2 = ((ContextProvider2) quaternaryProvider).get();
                final BackendInterface backendInterface = new Backend(defaultExecutor, serviceSignals, new ClientConfig(), context2);
                // The params map belongs to the new Backend, so entries put here travel with it.
                final HashMap<String, String> hashMap = backendInterface.params;
                hashMap.put("", "gmob_sdk");
                hashMap.put("", "3");
                hashMap.put("", Build.VERSION.RELEASE);
                // api_v carries the SDK level as the string in Build.VERSION.SDK; the device, app
                // and is_lite_sdk (1 or 0) entries follow.
                hashMap.put("api_v", Build.VERSION.SDK);
                final App runtime = App.INSTANCE;
                final CookieLogger cookieLogger = runtime.cookieLogger;
                final RuntimeInfo runtimeInfo = runtime.runtimeInfo;
                hashMap.put("device", CookieLogger.getDevice());
                hashMap.put("app", packageName);
                hashMap.put("is_lite_sdk", CookieLogger.isLiteSdk(context) ? "1" : "0");
                final FlagGroup flagGroup = FlagKeys.GROUP;
                final FlagRegistry flagRegistry = FlagRegistry.INSTANCE;
                final FlagCollector collector = flagRegistry.collector;
                final FlagValues flagValues = flagRegistry.values;
                // Collected flag entries, plus the runtime request options' entries when
                // MERGE_RUNTIME_ENTRIES is on, are joined with commas: [a, b] becomes a,b.
                final ArrayList list = collector.collect();
                if ((Boolean) flagValues.get(FlagKeys.MERGE_RUNTIME_ENTRIES)) {
                    list.addAll(runtimeInfo.getRequestOptions().getCurrent().entries);
                }
                hashMap.put("", TextUtils.join(",", list));
                hashMap.put("sdkVersion", sdkVersion);
                // is_bstar is added only when REPORT_BSTAR is on, as 1 or 0.
                if ((Boolean) flagValues.get(FlagKeys.REPORT_BSTAR)) {
                    hashMap.put("is_bstar", CookieLogger.isBstar(context) ? "1" : "0");
                }
                // plugin needs both PLUGIN_GATE and PLUGIN_REPORTING, and a null plugin name is
                // replaced by an empty string.
                if ((Boolean) flagValues.get(FlagKeys.PLUGIN_GATE) && (Boolean) flagValues.get(FlagKeys.PLUGIN_REPORTING)) {
                    String pluginName = runtimeInfo.pluginName;
                    if (pluginName == null) {
                        pluginName = "";
                    }
                    hashMap.put("plugin", pluginName);
                }
                return backendInterface;
            }
            default: {
                // Both candidate providers are fetched before the choice, so each get() runs every
                // time even though only one result is used.
                final ContextResult value = ((ContextIntentProvider) primaryProvider).get();
                final CachingProvider cachingProvider = (CachingProvider) secondaryProvider.get();
                final List list2 = (List) tertiaryProvider.get();
                final ScheduledExecutorService executorService = (ScheduledExecutorService) quaternaryProvider.get();
                // A list containing "60" wraps the caching provider, otherwise the context result
                // is wrapped; e.g. [12, 60] picks cachingProvider.
                if (list2.contains("60")) {
                    final FlagDefinition timeoutFlag = FlagKeys.TIMEOUT;
                    // The TIMEOUT flag is read as an Integer and widened to long, and both
                    // branches use the same value and executor.
                    final long timeout = ((Integer) FlagRegistry.INSTANCE.values.get(timeoutFlag)).intValue();
                    return new TimeoutDecorator(cachingProvider, timeout, executorService);
                }
                final FlagDefinition timeoutFlag = FlagKeys.TIMEOUT;
                final long timeout = ((Integer) FlagRegistry.INSTANCE.values.get(timeoutFlag)).intValue();
                return new TimeoutDecorator(value, timeout, executorService);
            }
        }
    }

    public ServiceProvider4(final DependencyProvider2 primaryProvider, final DependencyProvider2 secondaryProvider, final DependencyProvider2 tertiaryProvider, final DependencyProvider2 quaternaryProvider, final int kind) {
        this.kind = kind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    /**
     * Mind the order: the first argument becomes secondaryProvider and the second becomes
     * primaryProvider.
     */
    public ServiceProvider4(final EventProvider secondaryProvider, final EventProvider primaryProvider, final Provider2 tertiaryProvider, final ServiceSupplier quaternaryProvider, final int kind) {
        this.kind = kind;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    /**
     * Fixes kind to 1, matching the AppInfoSender recipe's cast of each provider type.
     */
    public ServiceProvider4(final ServiceComponents serviceComponents, final EventProvider primaryProvider, final TimeSourceProvider secondaryProvider, final ClockHolder2 tertiaryProvider, final SignalsHolder quaternaryProvider) {
        this.kind = 1;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }
}
