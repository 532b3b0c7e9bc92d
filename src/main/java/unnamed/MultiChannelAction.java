package unnamed;

import android.app.Activity;

/**
 * The category menu's "action with multiple channels" item: it opens the category's bulk-action
 * menu (ChannelMenus.showMultiChannelMenu, which nothing else opens). kind names the item; the
 * callers use 0 and 1 for the editable and the other categories' menus.
 */
public final class MultiChannelAction implements Action<UnitObject> {
    public final Category category;
    public final Activity activity;
    public final Action action;
    public final int kind;

    public MultiChannelAction(Category category, Activity activity, Action action, int kind) {
        this.category = category;
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ChannelMenus.showMultiChannelMenu(this.category, this.activity, this.action);
        return UnitObject.instance;
    }
}
