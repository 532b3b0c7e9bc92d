package unnamed;

import android.app.Activity;

/**
 * Opens the main menu (ActionMenus.showMenu hands it to DialogHelper): the root page holds the
 * sections ActionMenus.buildRootItems builds, the reduced set (without its sections 5 and 6) when
 * the caller allows no more rows, and it is shown in a new sheet for the activity.
 */
public final class ShowMainMenuAction implements Action<UnitObject> {
    public final Activity activity;
    public final boolean canMoreRows;

    public ShowMainMenuAction(Activity activity, boolean canMoreRows) {
        this.activity = activity;
        this.canMoreRows = canMoreRows;
    }

    @Override
    public final UnitObject invoke() {
        AppLifecycle root = new AppLifecycle(null, null, null, null, null, null, null, null, null, null, null,
                ActionMenus.buildRootItems(!canMoreRows), null, null, null, 0);
        ActionMenus.renderItemsDefaults(new ActivityContext(activity), root, null, null, 12);
        return UnitObject.instance;
    }
}
