/*
 * Opens channel-management UI for an activity. An instance built with a category ignores kind and
 * reopens the multi-channel menu with its stored action. Otherwise kind 0 asks the dialog to check
 * and show itself, and any other kind loads the dialog with the all-channels label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ChannelListAction implements Action {
    public final int kind;
    public final ChannelManageDialog dialog;
    public final Activity activity;

    public ChannelListAction(ChannelManageDialog channelManageDialog, Activity activity, int i) {
        this.kind = i;
        this.dialog = channelManageDialog;
        this.activity = activity;
    }

    /** The way back from a sheet the bulk-action menu opened (ChannelMenus): shows that menu again. */
    public Category category;
    public Action action;

    /**
     * kind is stored, but invoke() checks category first, so a non-null category always takes the
     * menu path.
     */
    public ChannelListAction(Category category, Activity activity, Action action, int i) {
        this((ChannelManageDialog) null, activity, i);
        this.category = category;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (category != null) {
            ChannelMenus.showMultiChannelMenu(category, activity, action);
            return UnitObject.instance;
        }
        int i = this.kind;
        Activity activity = this.activity;
        ChannelManageDialog channelManageDialog = this.dialog;
        switch (i) {
            case 0:
                channelManageDialog.checkAndShow(activity);
                return UnitObject.instance;
            default: {
                // The label comes from the application's resources, not from the passed activity.
                Context context = BaseApplication.instance;
                String string = context.getString(appnovatica.stbp.R.string.category_all_channels);
                channelManageDialog.loadAndShow(new StartupTask(2), activity, string);
                return UnitObject.instance;
            }
        }
    }
}
