package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * The build check that LazyValueSupplier kind 10 runs: {@link #check()} gives a number for the
 * installed build (the hash of its first signing certificate, 0 when none can be read), which the
 * caller compares with the value it expects. Written from its caller; the check stays in force.
 */
public final class BuildChecker {
    public static final BuildChecker instance = new BuildChecker();

    private BuildChecker() {
    }

    @SuppressWarnings("deprecation")
    public int check() {
        try {
            android.content.Context app = NetworkUtils.getApp();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
