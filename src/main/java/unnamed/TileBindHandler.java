package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A list's item filter (DpadListController's itemFilter slot), by kind, with its owner. Kind 12 is
 * the catalog grid's (RecyclerOwner.CatalogViews): every tile may take the selection; only a null
 * tile is skipped. The controller stores the filter and reads nothing more of it.
 */
public final class TileBindHandler implements Function1<Object, Boolean> {
    public final int kind;
    public final Object owner;

    public TileBindHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Boolean invoke(Object tile) {
        return Boolean.valueOf(tile != null);
    }
}
