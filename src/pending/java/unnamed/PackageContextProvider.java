/*
 * Builds a PackageContext from twelve injected dependencies on every get call. Most values are
 * fetched with get and then cast. Several providers are instead cast to their concrete type and
 * used directly: for version info, the context that gives the package name, the config supplier
 * and the request options. The click provider is passed on wrapped rather than queried, and the
 * initial flags come from the shared StoreHolder instance rather than from any provider.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;

public final class PackageContextProvider implements Provider2 {
    public final EventProvider contextHolder;
    /**
     * Several of these fields are declared as DependencyProvider2 but hold narrower types from the
     * constructor, which get casts them back to.
     */
    public final DependencyProvider2 packageInfoProvider;
    public final DependencyProvider2 packageNameProvider;
    public final DependencyProvider2 installTimeProvider;
    public final DependencyProvider2 targetSdkProvider;
    public final EventProvider clickProvider;
    public final DependencyProvider2 languageProvider;
    public final SignalCollectorFactory signalProvider;
    public final DependencyProvider2 sessionProvider;
    public final EventProvider countsProvider;
    public final DependencyProvider2 filterConfigProvider;
    public final DependencyProvider2 configProvider;

    @Override
    public final PackageContext get() {
        Settings2 settings2 = (Settings2) this.contextHolder.get();
        VersionInfo versionInfo = ((TimeSourceProvider) this.packageInfoProvider).versionInfo();
        ApplicationInfo applicationInfo = (ApplicationInfo) this.packageNameProvider.get();
        // The package name comes from the context behind installTimeProvider, not from the
        // ApplicationInfo fetched just above.
        String packageName = ((ContextProvider2) ((ScopeTracker) this.installTimeProvider).contextProvider).getContext().getPackageName();
        TinkKeyHelper.requireReturn(packageName);
        StringFlagParameter stringFlagParameter = FlagKeys.flag;
        StoreHolder storeHolder = StoreHolder.INSTANCE;

        // Read from the primary store of the shared StoreHolder instance rather than from an
        // injected provider.
        ArrayList initialFlags = storeHolder.primaryStore.getAll();
        PackageInfo packageInfo = (PackageInfo) this.targetSdkProvider.get();
        // Wrapped with EventProvider.lazy instead of calling get here.
        ValueSupplier2 clickSupplier = EventProvider.lazy(this.clickProvider);
        ContextProvider installProvider = ((ConfigSupplier) this.configProvider).get();
        String string = (String) this.languageProvider.get();
        // create is called once per get, so each context receives the collector from its own call.
        SignalCollector signalCollector = this.signalProvider.create();
        AdRequestOptions requestOptions = ((SignalsHolder) this.sessionProvider).getOptions();
        SetCollector setCollector = (SetCollector) this.countsProvider.get();
        // Unboxing throws NullPointerException if the provider returns null.
        int intValue = (Integer) this.filterConfigProvider.get();
        return new PackageContext(settings2, versionInfo, applicationInfo, packageName, initialFlags, packageInfo, clickSupplier, installProvider, string, signalCollector, requestOptions, setCollector, intValue);
    }

    /**
     * The argument order differs from the field order: configProvider comes right after
     * clickProvider here, but it is the last field declared.
     */
    public PackageContextProvider(EventProvider contextHolder, TimeSourceProvider packageInfoProvider, EventProvider packageNameProvider, ScopeTracker installTimeProvider, EventProvider targetSdkProvider, EventProvider clickProvider, ConfigSupplier configProvider, EventProvider languageProvider, SignalCollectorFactory signalProvider, SignalsHolder sessionProvider, EventProvider countsProvider, EventProvider filterConfigProvider) {
        this.contextHolder = contextHolder;
        this.packageInfoProvider = packageInfoProvider;
        this.packageNameProvider = packageNameProvider;
        this.installTimeProvider = installTimeProvider;
        this.targetSdkProvider = targetSdkProvider;
        this.clickProvider = clickProvider;
        this.configProvider = configProvider;
        this.languageProvider = languageProvider;
        this.signalProvider = signalProvider;
        this.sessionProvider = sessionProvider;
        this.countsProvider = countsProvider;
        this.filterConfigProvider = filterConfigProvider;
    }
}
