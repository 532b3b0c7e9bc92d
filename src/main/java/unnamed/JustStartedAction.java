package unnamed;

import android.app.Activity;

/**
 * The action menu's "streams just started" entry (MenuBuilder, shown under the "js" flag): onClose
 * runs, then the channel picker opens on all channels (DefaultSourceRegistry.all), where the
 * programmes that have just started show on their channels; then the menu's action runs.
 */
public final class JustStartedAction implements Action<UnitObject> {
    public final Action onClose;
    public final Activity activity;
    public final Action action;

    public JustStartedAction(Action onClose, Activity activity, Action action) {
        this.onClose = onClose;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final UnitObject invoke() {
        RecentChannelsAction.openPicker(onClose, activity, (Category) DefaultSourceRegistry.all.getValue(), action);
        return UnitObject.instance;
    }
}
