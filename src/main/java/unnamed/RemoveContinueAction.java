package unnamed;

import android.app.Activity;

/**
 * The "remove from continue watching" entry of a VOD item's details menu: the item's saved
 * progress is dropped (ProgressStore, written back at once), so it leaves the continue list, and
 * the request's primary action runs last so that the list it came from updates.
 */
public final class RemoveContinueAction implements Action<UnitObject> {
    public final VodItem item;
    public final MediaDetailsMenus.DetailsRequest request;
    public final Activity activity;
    public final String title;

    public RemoveContinueAction(VodItem item, MediaDetailsMenus.DetailsRequest request, Activity activity, String title) {
        this.item = item;
        this.request = request;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final UnitObject invoke() {
        String key = Analytics.navigator.keyFor(item);
        ProgressStore store = ProgressStore.INSTANCE;
        synchronized (store) {
            store.load();
            if (key != null && ProgressStore.entries.remove(key) != null) {
                ProgressStore.count = ProgressStore.entries.size();
                store.commit();
            }
        }
        Action<UnitObject> onPrimary = request.onPrimary;
        if (onPrimary != null) {
            onPrimary.invoke();
        }
        return UnitObject.instance;
    }
}
