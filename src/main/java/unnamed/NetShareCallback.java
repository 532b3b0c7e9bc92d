package unnamed;

import android.app.Activity;

/**
 * Leaving the sheet of found network servers goes back to the list of network sources, as the
 * empty search does (NetMediaDialogTask), handing on the same callback.
 */
public final class NetShareCallback implements Action<UnitObject> {
    public final Activity activity;
    public final Action callback;

    public NetShareCallback(Activity activity, Action callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke() {
        NetSourceUtils.showNetSources(callback, activity);
        return UnitObject.instance;
    }
}
