/*
 * Supplies one of four values, chosen by variant, from two dependency providers. Variant 0 gives a
 * PackageInfo for an application's package. Variant 1 gives an Adapter over a MultiDelegate and an
 * Executor. Variant 2 gives a PackageVersion from a Context and a version string. Any other
 * variant gives an AdSession with its event dispatcher. Each call resolves its dependencies again
 * and builds a new object, so nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Executor;

public final class SwitchSupplier2 implements Provider2 {
    public final int variant;
    public final DependencyProvider2 primary;
    public final DependencyProvider2 secondary;

    public SwitchSupplier2(int i2, Provider2 provider2, DependencyProvider2 dependencyProvider2) {
        this.variant = i2;
        this.primary = provider2;
        this.secondary = dependencyProvider2;
    }

    /**
     * This constructor always selects variant 1, and the argument order is swapped: the first
     * provider supplies the MultiDelegate and the second supplies the Executor.
     */
    public SwitchSupplier2(EventProvider eventProvider, EventProvider eventProvider2) {
        this.variant = 1;
        this.secondary = eventProvider;
        this.primary = eventProvider2;
    }

    @Override // unnamed.Provider2
    public final Object supplyValue() {
        int i2 = this.variant;
        DependencyProvider2 dependencyProvider2 = this.secondary;
        DependencyProvider2 dependencyProvider22 = this.primary;
        // Each branch casts the providers to the types that variant expects, so wiring mismatched
        // providers fails with ClassCastException only when supplyValue runs.
        switch (i2) {
            case 0:
                Context context = ((ContextProvider2) dependencyProvider22).getContext();
                ApplicationInfo applicationInfo = (ApplicationInfo) ((EventProvider) dependencyProvider2).supplyValue();
                PackageInfo packageInfo = null;
                // A package that is not installed yields a null result instead of an exception;
                // flags 0 asks for no extra package details.
                try {
                    packageInfo = com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getPackageInfo(applicationInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                return packageInfo;
            case 1:
                MultiDelegate multiDelegate = (MultiDelegate) ((EventProvider) dependencyProvider2).supplyValue();
                Executor executor = (Executor) dependencyProvider22.supplyValue();
                return new Adapter(multiDelegate, executor);
            case 2:
                Context context2 = ((ContextProvider2) dependencyProvider22).getContext();
                String str = ((SignalsHolder) dependencyProvider2).get().version;
                return new PackageVersion(context2, str);
            // Every variant other than 0, 1 and 2 ends up here, and both providers must wrap
            // OptionalValue-based sources.
            default:
                return new AdSession((TrackGroupProvider) ((OptionalValue) dependencyProvider22).value, new AdEventDispatcher((AdEventWebView) ((OptionalValue) ((SourceWrapper) dependencyProvider2).delegate).value));
        }
    }
}
