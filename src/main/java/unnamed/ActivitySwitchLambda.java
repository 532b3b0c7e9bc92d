package unnamed;

import android.app.Activity;

/**
 * The action menu's provider pick (MenuBuilder, kind 12): the channel picker opens on the
 * providers' category (DefaultSourceRegistry.provider), then the menu's action runs.
 */
public final class ActivitySwitchLambda implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final Action action;

    public ActivitySwitchLambda(Activity activity, int kind, Action action) {
        this.activity = activity;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final UnitObject invoke() {
        RecentChannelsAction.openPicker(null, activity, (Category) DefaultSourceRegistry.provider.getValue(), action);
        return UnitObject.instance;
    }
}
