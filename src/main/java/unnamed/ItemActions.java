package unnamed;

import android.app.Activity;

import java.text.DecimalFormat;

/**
 * A VOD item's details menu under the name DispatchCallback 9 uses: the rating format and show
 * are MediaDetailsMenus' (ratingFormat, showDetails). The fifth argument sits in showDetails'
 * list-mode slot: a ListMode is passed on, anything else leaves the mode to showDetails' default.
 */
public final class ItemActions {
    public static final DecimalFormat decimalFormat = MediaDetailsMenus.ratingFormat;

    private ItemActions() {
    }

    public static void show(Activity activity, VodItem item, VodItem parent, Action action, Object mode, Action action2, int mask) {
        MediaDetailsMenus.showDetails(activity, item, parent, action, mode instanceof ListMode ? (ListMode) mode : null, action2, mask);
    }
}
