package unnamed;

import android.app.Activity;

/**
 * The action menu's recent channels entry (MenuBuilder): onClose runs first (it closes what the
 * menu was opened from), then the channel picker opens on the recent channels
 * (DefaultSourceRegistry.recent), a choice playing in the activity's player as the picker's other
 * uses do (DispatchLambda 9); then the menu's action runs.
 */
public final class RecentChannelsAction implements Action<UnitObject> {
    public final Action onClose;
    public final Activity activity;
    public final Action action;

    public RecentChannelsAction(Action onClose, Activity activity, Action action) {
        this.onClose = onClose;
        this.activity = activity;
        this.action = action;
    }

    /** Runs onClose, opens the picker on the category, then runs action. */
    static void openPicker(Action onClose, Activity activity, Category category, Action action) {
        if (onClose != null) {
            onClose.invoke();
        }
        new ChannelPickerDialog(category, null, null, new SuccessCallback(5, activity), new ActivityInvoker(activity), null, false, 206).show(activity);
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final UnitObject invoke() {
        openPicker(onClose, activity, (Category) DefaultSourceRegistry.recent.getValue(), action);
        return UnitObject.instance;
    }
}
