package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A list's item filter (DpadListController's itemFilter slot), by kind. Kind 16 is the catalog's
 * side category list (RecyclerOwner.CatalogViews): every category row may take the selection;
 * only a null row is skipped. The controller stores the filter and reads nothing more of it.
 */
public final class ItemSpacing implements Function1<Object, Boolean> {
    public final int kind;

    public ItemSpacing(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object row) {
        return Boolean.valueOf(row != null);
    }
}
