package unnamed;

import android.app.Activity;

/** The category menu's channel-manager entry (kind 0): opens the channel manager, as the settings do. */
public final class CategoriesCustomAction implements Action {
    public final Activity activity;
    public final int kind;

    public CategoriesCustomAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        new ChannelManageDialog(null, null, null).checkAndShow(activity);
        return UnitObject.instance;
    }
}
