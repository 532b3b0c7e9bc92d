package unnamed;

import android.app.Activity;

/**
 * The way back out of a category's sort-mode sheet (ChannelMenus.showSortModeMenu): cancelling it
 * shows the category's menu again, the way EditChannelAction brings back a channel's menu. kind
 * names the sheet; 2, the only one that the callers use, is that one.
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
