package unnamed;

import android.app.Activity;
import android.content.Intent;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * Starts the main screen anew (RecyclerOwner.showMainScreen when no ready main controller can go
 * home): MainActivity in a fresh task, with the flags LocaleUtil restarts it with. The three
 * optional arguments are left out by every caller (defaults mask); they are not kept.
 */
public final class MainScreenStarter {
    public MainScreenStarter(Activity activity, Object first, Object second, Object third, int defaults) {
        try {
            activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
