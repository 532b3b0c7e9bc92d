package unnamed;

import java.util.List;

/**
 * Kind 3 adds one VOD item to the favourites and lets its details request know; kind 4 shows all
 * the given items again (takes them out of the hidden ones) and runs the callback.
 */
public final class ItemMenuAction implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ItemMenuAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            VodItem item = (VodItem) first;
            MediaDetailsMenus.DetailsRequest request = (MediaDetailsMenus.DetailsRequest) third;
            Analytics.vodFavorites.setFavorite(item, true);
            if (request.onPrimary != null) {
                request.onPrimary.invoke();
            }
        } else {
            for (Object item : (List) first) {
                AppServices.vodStore.setHidden((VodItem) item, false);
            }
            ((Action) fourth).invoke();
        }
        return UnitObject.instance;
    }
}
