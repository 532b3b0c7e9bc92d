package unnamed;

import android.app.Activity;

/**
 * The "from start" entry of a VOD item's details menu (kind 18): the item's saved position goes
 * back to 0 (its duration and watched state kept) and the VOD player opens it.
 */
public final class FromStartAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final VodItem item;

    public FromStartAction(Activity activity, int kind, VodItem item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final UnitObject invoke() {
        ActivityNavigator nav = Analytics.navigator;
        ShowProgress old = ProgressStore.INSTANCE.get(nav.keyFor(item));
        if (old != null) {
            nav.saveProgress(item, 0, old.duration * 1000L, 0, old.watched, true);
        }
        nav.openWith(activity, item, true);
        return UnitObject.instance;
    }
}
