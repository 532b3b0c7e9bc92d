/*
 * Deferred action that opens the media details menu on the given activity for a catalog item and
 * an optional folders item. The constructor only stores its arguments. invoke resolves the list
 * mode and wraps everything, with both callbacks, into a DetailsRequest. It then passes the
 * request to MediaDetailsMenus.buildDetailsMenu and returns UnitObject.instance.
 */
package unnamed;

import android.app.Activity;

import java.text.DecimalFormat;

public final class ShowFolderPickerAction implements Action {
    public final Activity activity;
    public final VodItem catalog;
    public final VodItem folders;
    public final ListMode mode;
    public final Action onSelected;
    public final Action onDismissed;
    public ShowFolderPickerAction(Activity activity, VodItem catalog, VodItem folders, ListMode mode, Action onSelected, Action onDismissed) {
        this.activity = activity;
        this.catalog = catalog;
        this.folders = folders;
        this.mode = mode;
        this.onSelected = onSelected;
        this.onDismissed = onDismissed;
    }
    @Override
    public final Object invoke() {
        DecimalFormat ratingFormat = MediaDetailsMenus.ratingFormat;
        VodItem folderItem = folders;

        ListMode listMode;
        // An explicit mode wins; otherwise a non-null folders item selects Folders and a null one
        // selects Catalog.
        if (mode == null) {
            if (folderItem != null) {
                listMode = ListMode.Folders;
            } else {
                listMode = ListMode.Catalog;
            }
        } else {
            listMode = mode;
        }

        MediaDetailsMenus.DetailsRequest request = new MediaDetailsMenus.DetailsRequest(catalog, folderItem, listMode,
                onSelected, onDismissed);
        MediaDetailsMenus.buildDetailsMenu(activity, request);
        return UnitObject.instance;
    }
}
