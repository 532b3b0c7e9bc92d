package unnamed;

import android.app.Activity;

/**
 * The app's integrity tracker. Its checks stay in force: ActionMenus runs b (inside its time
 * window) and SettingsApplier schedules the migrations while the counters are not negative; nothing
 * sets them negative. b marks the app as tampered, as the build-id check (SwitchTask3) does.
 */
public final class Tracker {
    public static final Tracker instance = new Tracker();
    /** ActionMenus' check runs while this is not negative. */
    public static int state;
    /** SettingsApplier's migrations are scheduled while this is not negative. */
    public static int counter;

    private Tracker() {
    }

    /** A build without its version code (the first one 0) is marked as tampered. */
    public static void b(Activity activity) {
        Analytics.markTampered();
    }
}
