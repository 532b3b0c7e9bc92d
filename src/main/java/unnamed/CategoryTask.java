package unnamed;

import android.app.Activity;

/**
 * What runs once the parental code was entered for an adult category (DispatchTask kind 0): the
 * category's menu, as DispatchTask opens it for any other category. kind is the caller's tag (0).
 */
public final class CategoryTask implements Action {
    public final Category category;
    public final Activity activity;
    public final Action action;
    public final Action1 rearrange;
    public final int kind;

    public CategoryTask(Category category, Activity activity, Action action, Action1 rearrange, int kind) {
        this.category = category;
        this.activity = activity;
        this.action = action;
        this.rearrange = rearrange;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChannelMenus.showCategoryMenu(this.category, this.activity, this.action, this.rearrange);
        return UnitObject.instance;
    }
}
