package unnamed;

import android.app.Activity;

import java.util.List;

/** Marks all the given VOD items as favourites, or takes them all out of the favourites. */
public final class SwitchAction3 implements Action {
    public final List requests;
    public final Activity activity;
    public final boolean favoriteOn;
    public final String title;

    public SwitchAction3(List requests, Activity activity, boolean favoriteOn, String title) {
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
