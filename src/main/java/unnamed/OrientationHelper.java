/*
 * Chooses the requested screen orientation from a stored preference and applies it to an activity,
 * and separately refreshes a nested set of list adapters. getOrientationPreference yields "land"
 * or "port" only when the feature gate, the UI config and the application's support check all
 * pass; otherwise it yields "auto". computeOrientation maps that to an ActivityInfo constant, and
 * applyOrientation passes it to the activity only when it differs.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

public final class OrientationHelper implements Refreshable {

    /**
     * As the content of the player's side sheet (PlayerState.controller): the lists it shows, by
     * key, one level down (innerHolder.innerHolder.controllers), which TaskRunner11 18 redraws after
     * the programme changed in place.
     */
    public final Holder innerHolder = new Holder();

    public static final class Holder {
        public final Holder innerHolder;
        public final java.util.Map<Object, ItemListAdapter> controllers = new java.util.LinkedHashMap<>();

        Holder() {
            this(true);
        }

        private Holder(boolean outer) {
            // Only the outer Holder builds an inner one; the inner's innerHolder is null, so the
            // nesting stops at two levels.
            this.innerHolder = outer ? new Holder(false) : null;
        }
    }

    /** Brings the sheet's lists up to date. */
    @Override
    public void refresh() {
        // Only the inner holder's adapters are refreshed; adapters in the outer holder's own map
        // are not touched here.
        for (ItemListAdapter adapter : innerHolder.innerHolder.controllers.values()) {
            adapter.notifyItemsChanged();
        }
    }


    public static String getOrientationPreference() {
        SynchronizedLazyImpl lazyState = MainActivity.featureFlag;
        if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled) {
            BaseApplication app = BaseApplication.instance;
            if ((app == null ? null : app).isSupported()) {
                String mode = Prefs.orientationPref.get(true);
                if (Checks.areEqual(mode, "land")) {
                    return "land";
                }
                if (Checks.areEqual(mode, "port")) {
                    return "port";
                }
            }
        }
        return "auto";
    }

    public static int computeOrientation(Activity activity) {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_USER;
        // The screen-size check runs only for a fixed preference, because "auto" maps to USER
        // anyway.
        if (!getOrientationPreference().equals("auto")) {
            try {
                // Any failure reading the display is swallowed, and the preference-based choice
                // below applies.
                float density = activity.getResources().getDisplayMetrics().density;
                Point point = new Point();
                activity.getWindowManager().getDefaultDisplay().getRealSize(point);

                // Large screens (smallest side of at least 600dp) keep the user's rotation
                if ((float) Math.min(point.x, point.y) / density >= 600f) {
                    // For example, 2560x1600 at density 2.0 gives 800 dp and keeps USER, while
                    // 1920x1080 at density 2.0 gives 540 dp and falls through to the preference.
                    return ActivityInfo.SCREEN_ORIENTATION_USER;
                }
            } catch (Throwable ignored) {
            }
        }

        String mode = getOrientationPreference();
        if (mode.equals("land")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        } else if (mode.equals("port")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        }
        return orientation;
    }

    public static void applyOrientation(Activity activity) {
        int orientation = computeOrientation(activity);
        // Skipping an unchanged value avoids a needless setRequestedOrientation call, which can
        // trigger a configuration change.
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
