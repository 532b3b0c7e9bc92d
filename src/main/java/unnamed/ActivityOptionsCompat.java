/*
 * Wraps a platform ActivityOptions so callers can set how pending-intent background activity
 * starts are handled, using whichever API the running Android version offers.
 */
package unnamed;

import android.app.ActivityOptions;
import android.os.Build;

/**
 * Helper for accessing features in {@link android.app.ActivityOptions}.
 */
public class ActivityOptionsCompat {

    public static final class ActivityOptionsImpl extends ActivityOptionsCompat {
        public final ActivityOptions mActivityOptions;

        public ActivityOptionsImpl(ActivityOptions activityOptions) {
            mActivityOptions = activityOptions;
        }

        /**
         * On Android 14 and newer the mode is passed through as is. On Android 13 it becomes a
         * boolean that is true for every mode except denied. Below 13 nothing is set. Returns this
         * for chaining.
         */
        public final ActivityOptionsCompat setBackgroundStartMode(int mode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                mActivityOptions.setPendingIntentBackgroundActivityStartMode(mode);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mActivityOptions.setPendingIntentBackgroundActivityLaunchAllowed(
                        mode != ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_DENIED
                );
            }

            return this;
        }
    }
}
