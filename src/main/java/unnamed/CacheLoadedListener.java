package unnamed;

/**
 * The load listener of a RecyclerOwner's CacheOwner (kind 6): the ids that cache has just loaded go
 * to the owner's onItemsLoaded, which rebinds their visible tiles and the focused item's details.
 */
public final class CacheLoadedListener implements IdsListener {
    public final CacheOwner cache;
    public final int kind;
    public final RecyclerOwner owner;

    public CacheLoadedListener(CacheOwner cache, int kind, RecyclerOwner owner) {
        this.cache = cache;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(int[] ids) {
        owner.onItemsLoaded(ids);
        return UnitObject.instance;
    }
}
