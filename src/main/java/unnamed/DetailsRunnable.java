package unnamed;

import android.app.Activity;

/**
 * Posted once the details sheet is closed (DispatchTask's default kind) when every main-screen
 * slot is taken: offers the slots for the item's key to replace (LauncherMenuController's pin
 * prompt).
 */
public final class DetailsRunnable implements Runnable {
    public final String key;
    public final Activity activity;
    public final MediaDetailsMenus.DetailsRequest request;

    public DetailsRunnable(String key, Activity activity, MediaDetailsMenus.DetailsRequest request) {
        this.key = key;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void run() {
        LauncherMenuController.MenuHelper.promptPinSimple(LauncherMenuController.helper, key, MediaDetailsMenus.defaultFilters(), activity);
    }
}
