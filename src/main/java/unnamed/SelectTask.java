package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A list's selection callback, by kind. Kind 6 is the catalog grid's (RecyclerOwner.CatalogViews):
 * the tile that the selection lands on is the focused item (onItemFocused).
 */
public final class SelectTask implements Function1<Object, UnitObject> {
    public final Object target;
    public final int kind;
    public final Object owner;

    public SelectTask(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public UnitObject invoke(Object item) {
        switch (kind) {
            case 6:
                if (item instanceof ItemKey) {
                    ((RecyclerOwner.CatalogViews) target).onItemFocused((ItemKey) item, false);
                }
                return UnitObject.instance;
            default:
                throw new IllegalStateException("SelectTask: unknown kind " + kind);
        }
    }
}
