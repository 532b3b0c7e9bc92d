/*
 * Creates a holder for VPN activity fields and, on Android 11 and later, registers an
 * AppOpActiveListener built around it with AppOpsManager for the two VPN app ops. Later op
 * callbacks can then update the holder, which is returned even when registration is skipped or
 * fails.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class AppOpsVpnWatcher {
    public static final String[] VPN_OP_NAMES;
    
    static {
        VPN_OP_NAMES = new String[] { "android:establish_vpn_service", "android:establish_vpn_manager" };
    }
    
    public long activeDuration;
    public long activeStart;
    public long lastActiveAt;
    public boolean active;
    
    public static AppOpsVpnWatcher watchVpnActivity(final Context context, final Executor executor) {
        final String[] vpn_OP_NAMES = AppOpsVpnWatcher.VPN_OP_NAMES;
        final AppOpsVpnWatcher watcher = new AppOpsVpnWatcher();
        watcher.activeDuration = 0L;
        watcher.activeStart = 0L;
        // Starts at -1, while the duration and the start time begin at 0.
        watcher.lastActiveAt = -1L;
        watcher.active = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final AppOpActiveListener appOpActiveListener = new AppOpActiveListener(watcher);
            // A NoSuchMethodError or IllegalArgumentException from this call is swallowed, and the
            // holder stays unwatched.
            try {
                ((AppOpsManager)context.getSystemService("appops")).startWatchingActive(vpn_OP_NAMES, executor, appOpActiveListener);
            }
            catch (NoSuchMethodError | IllegalArgumentException ex) {}
        }
        return watcher;
    }
}
