package unnamed;

import android.app.Activity;

/**
 * The back action of a sheet opened from the channel manager (TaskDispatcher2 kind 2's category
 * sheet, kind 1 here): the channel manager opens again, behind its editing guard (checkAndShow).
 */
public final class ChannelManageCallback implements Action<UnitObject> {
    public final ChannelManageDialog dialog;
    public final Activity activity;
    public final int kind;

    public ChannelManageCallback(ChannelManageDialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        dialog.checkAndShow(activity);
        return UnitObject.instance;
    }
}
