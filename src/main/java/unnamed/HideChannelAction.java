package unnamed;

import android.app.Activity;

/**
 * Hides a category from the channel lists (its menu's hide item), the counterpart of LambdaAction's
 * case 3 that shows it again: the category's stored visibility becomes hidden and is saved, then
 * the caller's action runs.
 */
public final class HideChannelAction implements Action<UnitObject> {
    public final Category category;
    public final Action action;
    public final Activity activity;
    public final int kind;

    public HideChannelAction(Category category, Action action, Activity activity, int kind) {
        this.category = category;
        this.action = action;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, this.category, null, true, 2);
        if (this.action != null) {
            this.action.invoke();
        }
        return UnitObject.instance;
    }
}
