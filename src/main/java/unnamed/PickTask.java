package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A pick from a list, by kind. Kind 2 is the catalog's title list (RecyclerOwner.onPause): the
 * grid moves to the picked position and takes focus there, while it still shows the same items.
 */
public final class PickTask implements Function1<Object, UnitObject> {
    public final RecyclerOwner owner;
    public final int[] ids;
    public final ItemSet items;
    public final int kind;

    public PickTask(RecyclerOwner owner, int[] ids, ItemSet items, int kind) {
        this.owner = owner;
        this.ids = ids;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke(Object picked) {
        int index = ((Number) picked).intValue();
        RecyclerOwner.CatalogViews views = owner.views;
        if (views == null || owner.selectedIds != ids) {
            return UnitObject.instance;
        }
        views.tileList.scrollToPosition(index);
        views.tileList.requestFocusOnSelection();
        return UnitObject.instance;
    }
}
