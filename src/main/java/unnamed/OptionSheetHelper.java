package unnamed;

import android.app.Activity;

/**
 * What the channel manager's category sheet (TaskInvoker2 kind 6, kind 2) runs when it is left
 * without a choice. It keeps the dialog and the activity; the tree shows no further step, so the
 * sheet just closes.
 */
public final class OptionSheetHelper implements Action<UnitObject> {
    public final ChannelManageDialog dialog;
    public final int kind;
    public final Activity activity;

    public OptionSheetHelper(ChannelManageDialog dialog, int kind, Activity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public UnitObject invoke() {
        return UnitObject.instance;
    }
}
