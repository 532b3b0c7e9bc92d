/*
 * Tracks on the shared AppOpsVpnWatcher whether an app op is active: a start sets the start
 * timestamp and the active flag, and a stop stores the time since that start in lastActiveAt and
 * clears the flag.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final AppOpsVpnWatcher state;

    public AppOpActiveListener(AppOpsVpnWatcher appOpsVpnWatcher) {
        this.state = appOpsVpnWatcher;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        if (!active) {
            long currentTimeMillis = System.currentTimeMillis();
            long activeStart = this.state.activeStart;
            // Skips the store when no start was recorded (zero) or the clock went back, so the
            // stored value is never negative.
            if (0 < activeStart && currentTimeMillis >= activeStart) {
                this.state.lastActiveAt = currentTimeMillis - activeStart;
            }
            this.state.active = false;
            return;
        }
        // activeDuration and activeStart both get the current time here.
        this.state.activeDuration = System.currentTimeMillis();
        this.state.activeStart = this.state.activeDuration;
        this.state.active = true;
    }
}
