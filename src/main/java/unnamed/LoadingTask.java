package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a category's items for the catalog screen off the main thread (RecyclerOwner.selectCategory
 * schedules it): the category's items, all selected, go through computeItems, which filters and
 * sorts them and posts the result under token. A newer selection (another token) makes it give up.
 */
public final class LoadingTask implements Action<UnitObject> {
    public final int token;
    public final RecyclerOwner owner;
    public final VodCategory category;
    public final ItemKey keepItem;
    public final boolean requestFocus;

    public LoadingTask(int token, RecyclerOwner owner, VodCategory category, ItemKey keepItem, boolean requestFocus) {
        this.token = token;
        this.owner = owner;
        this.category = category;
        this.keepItem = keepItem;
        this.requestFocus = requestFocus;
    }

    @Override
    public final UnitObject invoke() {
        if (this.token != this.owner.categoryToken.get()) {
            return UnitObject.instance;
        }
        List<VodItem> items = this.category.items != null ? this.category.items : new ArrayList<VodItem>();
        ItemSet set = new ItemSet(new ArrayList<ItemEntry>(), items);
        int[] selection = new int[items.size()];
        for (int i = 0; i < selection.length; i++) {
            selection[i] = set.looseStart + i;
        }
        this.owner.computeItems(this.token, this.category, new ListSnapshot(set, selection), this.keepItem, true, this.requestFocus);
        return UnitObject.instance;
    }
}
