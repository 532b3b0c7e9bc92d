/*
 * Builds a one-line description of the installed app: package name, version name and version code
 * from the package manager, or the bare name if lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Describes the installed app: its package name and version. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String describe(Context context) {
        String name = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(name, 0);
            // For example, version name 1.2 and code 12 give "name 1.2 (12)".
            return name + " " + info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            // Any failure of the lookup leaves just the package name.
            return name;
        }
    }
}
