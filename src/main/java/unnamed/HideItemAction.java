package unnamed;

import android.app.Activity;

/**
 * The hide entry of a VOD item's details menu, the counterpart of its show entry (ActionTask mode
 * 6): the item is hidden from the lists, the done message names it, and the request's primary
 * action runs last so that the list it came from updates.
 */
public final class HideItemAction implements Action<UnitObject> {
    public final VodItem item;
    public final MediaDetailsMenus.DetailsRequest request;
    public final Activity activity;
    public final String title;

    public HideItemAction(VodItem item, MediaDetailsMenus.DetailsRequest request, Activity activity, String title) {
        this.item = item;
        this.request = request;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final UnitObject invoke() {
        AppServices.vodStore.setHidden(item, true);
        MediaDetailsMenus.showMessage(activity, request, title, appnovatica.stbp.R.string.vod_menu_done_hidden);
        Action<UnitObject> onPrimary = request.onPrimary;
        if (onPrimary != null) {
            onPrimary.invoke();
        }
        return UnitObject.instance;
    }
}
