package unnamed;

import android.app.Activity;

/**
 * The "go to series" entry of an episode's details menu (kind 9): opens the show the item
 * belongs to (the nearest Show above it) as ActivityNavigator.openItem opens a list's item.
 */
public final class GoToSeriesAction implements Action<UnitObject> {
    public final Activity activity;
    public final VodItem item;
    public final MediaDetailsMenus.DetailsRequest request;
    public final int kind;

    public GoToSeriesAction(Activity activity, VodItem item, MediaDetailsMenus.DetailsRequest request, int kind) {
        this.activity = activity;
        this.item = item;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        for (VodItem at = item.parent; at != null; at = at.parent) {
            if (at.kind == ContentGroup.Show) {
                ActivityNavigator.openItem(Analytics.navigator, activity, at, false, 0);
                break;
            }
        }
        return UnitObject.instance;
    }
}
