/*
 * Cache callback for one item: when the load produced an item and the fragment still uses the same
 * CatalogViews, it hands that id to onItemsLoaded so the tile and the focused details refresh.
 */
package unnamed;

public final class ItemLoadedCallback implements KtFunction1<VodItem, UnitObject> {
    public final RecyclerOwner owner;
    public final RecyclerOwner.CatalogViews views;
    public final ItemKey item;

    public ItemLoadedCallback(RecyclerOwner owner, RecyclerOwner.CatalogViews views, ItemKey item) {
        this.owner = owner;
        this.views = views;
        this.item = item;
    }

    @Override
    public final UnitObject invoke(VodItem loaded) {
        if (loaded != null && this.owner.views == this.views) {
            this.owner.onItemsLoaded(new int[]{this.item.id});
        }
        return UnitObject.instance;
    }
}
