package unnamed;

import android.app.Activity;

/**
 * A category chosen in the channel manager's category sheet (TaskDispatcher2 kind 2; kind 2 is
 * the only one its caller builds): the manager shows that category's channels, titled with it.
 */
public final class CategoryClickAction implements Action {
    public final Activity activity;
    public final Category category;
    public final ChannelManageDialog dialog;
    public final int kind;

    public CategoryClickAction(Activity activity, Category category, ChannelManageDialog dialog, int kind) {
        this.activity = activity;
        this.category = category;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        dialog.showDialog(activity, category.label, ChannelListManager.queryChannels(Analytics.channelList, category, false, false, false, false, 62));
        return UnitObject.instance;
    }
}
