/*
 * Wraps three PackageManager lookups, and each call picks between the newer and older platform API
 * by Build.VERSION.SDK_INT.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageCompat {
    public static final ApplicationInfo getApplicationInfoCompat(String packageName, PackageManager manager) throws PackageManager.NameNotFoundException {
        // From API 33, flags are passed as ApplicationInfoFlags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return manager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
        } else {
            return manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        }
    }
    /**
     * From API 30 the installer comes from getInstallSourceInfo, whose checked
     * NameNotFoundException is rethrown through sneakyThrow. Callers therefore receive it although
     * this method declares no throws clause.
     */
    public static final String getInstallerPackageNameCompat(String packageName, PackageManager manager) {
        try {
            String installer;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = manager.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installer = manager.getInstallerPackageName(packageName);
            }

            return installer;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws; the throw here only tells the compiler that this branch
            // ends.
            throw sneakyThrow(undeclared);
        }

    }
    /**
     * Flag 0 requests no optional package data.
     */
    public static final PackageInfo getPackageInfoCompat(String packageName, PackageManager manager) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
        } else {
            return manager.getPackageInfo(packageName, 0);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same Throwable is thrown unchanged, whatever its type.
        throw (T) thrown;
    }
}
