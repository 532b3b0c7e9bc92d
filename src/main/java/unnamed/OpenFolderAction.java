package unnamed;

import android.app.Activity;

/**
 * The "open folder" entry of a VOD item's details menu (kind 8): the folder that holds the item
 * opens, as ActivityNavigator.openItem opens a list's item.
 */
public final class OpenFolderAction implements Action<UnitObject> {
    public final Activity activity;
    public final VodItem item;
    public final MediaDetailsMenus.DetailsRequest request;
    public final int kind;

    public OpenFolderAction(Activity activity, VodItem item, MediaDetailsMenus.DetailsRequest request, int kind) {
        this.activity = activity;
        this.item = item;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        VodItem folder = item.parent;
        if (folder != null) {
            ActivityNavigator.openItem(Analytics.navigator, activity, folder, false, 0);
        }
        return UnitObject.instance;
    }
}
