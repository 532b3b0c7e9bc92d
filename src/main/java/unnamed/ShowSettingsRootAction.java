package unnamed;

import android.app.Activity;

/**
 * Opens the settings once ActionMenus.showSettings let them open (kind 4, the only kind built): the
 * settings tree's root, the page ActionMenus.defaultItems supplies (the root tree's slot 12), is
 * shown for the activity with nothing selected.
 */
public final class ShowSettingsRootAction implements Action<UnitObject> {
    public final int kind;
    public final Activity activity;

    public ShowSettingsRootAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        AppLifecycle root = ActionMenus.defaultItems.invoke();
        if (root != null) {
            root.apply(activity, null);
        }
        return UnitObject.instance;
    }
}
