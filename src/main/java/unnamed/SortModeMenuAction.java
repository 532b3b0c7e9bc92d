package unnamed;

import android.app.Activity;

/**
 * The way back out of a sheet that a category's menu opened (ChannelMenus' sort-mode sheet, kind
 * 2, and its bulk-action sheet, kind 0): cancelling it shows the category's menu again, the way
 * EditChannelAction brings back a channel's menu.
 */
public final class SortModeMenuAction implements Action<UnitObject> {
    public final Category category;
    public final Activity activity;
    public final Action action;
    public final int kind;

    public SortModeMenuAction(Category category, Activity activity, Action action, int kind) {
        this.category = category;
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ChannelMenus.showCategoryMenu(this.category, this.activity, this.action, null);
        return UnitObject.instance;
    }
}
