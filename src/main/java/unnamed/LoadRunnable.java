package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the catalog screen's categories off the main thread (RecyclerOwner.loadCategories) and
 * posts them under token (CategoriesUpdateTask). The library's playable items
 * (ActivityNavigator.loadAll) of the screen's mode make one category: Movies keeps the items under
 * a section its provider marks as movies (root_vod), Series those under its series (root_series),
 * Favorites the favourites, All every item. An empty library gives no category.
 */
public final class LoadRunnable implements Action<UnitObject> {
    public final RecyclerOwner owner;
    public final int token;

    public LoadRunnable(RecyclerOwner owner, int token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final UnitObject invoke() {
        final ActivityNavigator navigator = Analytics.navigator;
        final VodMode mode = this.owner.currentMode();
        List<VodItem> items = ActivityNavigator.loadAll(navigator, item -> {
            switch (mode) {
                case Movies:
                    return inSection(item, "root_vod");
                case Series:
                    return inSection(item, "root_series");
                case Favorites:
                    return navigator.isFavorite(item);
                default:
                    return true;
            }
        }, 0);
        List<VodCategory> categories = new ArrayList<>();
        if (!items.isEmpty()) {
            VodCategory.Kind kind = mode == VodMode.Favorites ? VodCategory.Kind.Favorites : VodCategory.Kind.Regular;
            VodCategory.MediaCategory category = mode == VodMode.Movies ? VodCategory.MediaCategory.Movies
                    : mode == VodMode.Series ? VodCategory.MediaCategory.Series : VodCategory.MediaCategory.Folders;
            categories.add(new VodCategory(mode.key, mode.name(), null, kind, category, items));
        }
        TaskUtils.mainHandler.getValue().post(new CategoriesUpdateTask(this.token, this.owner, categories));
        return UnitObject.instance;
    }

    /** Whether the item lies under the section that its provider's loader marks with that "_bt". */
    static boolean inSection(VodItem item, String section) {
        for (VodItem parent = item.parent; parent != null; parent = parent.parent) {
            if (section.equals(parent.getAttribute("_bt"))) {
                return true;
            }
        }
        return false;
    }
}
