/*
 * Wraps a Context's PackageManager. The two lookups take flags before the package name, the
 * reverse of PackageManager's own order, and propagate NameNotFoundException for unknown packages.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A caller in this same uid is checked through InstantAppChecker for this context. Any other
     * Binder caller has its uid resolved to a package name, and a uid with no name counts as not
     * an instant app.
     */
    public final boolean isCallerInstantApp() {
        String packageName;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp2(this.context);
        }
        if ((packageName = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.context.getPackageManager().isInstantApp(packageName);
        }
        return false;
    }
}
