package unnamed;

import android.app.Activity;

import java.util.List;

/** Marks all the given VOD items as favourites, or takes them all out of the favourites. */
public final class SetVodFavoritesAction implements Action {
    public final List requests;
    public final Activity activity;
    public final boolean favoriteOn;
    public final String title;

    public SetVodFavoritesAction(List requests, Activity activity, boolean favoriteOn, String title) {
        this.requests = requests;
        this.activity = activity;
        this.favoriteOn = favoriteOn;
        this.title = title;
    }

    @Override
    public Object invoke() {
        for (Object item : requests) {
            Analytics.vodFavorites.setFavorite((VodItem) item, favoriteOn);
        }
        return UnitObject.instance;
    }
}
