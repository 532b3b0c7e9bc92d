package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A tile list's chosen-item callback, by kind. Kind 9 is the catalog grid's
 * (RecyclerOwner.CatalogViews): the chosen tile becomes the focused item, its details shown at once.
 */
public final class TileKeyHandler implements Function1<Object, UnitObject> {
    public final int kind;
    public final Object target;

    public TileKeyHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public UnitObject invoke(Object item) {
        switch (kind) {
            case 9:
                if (item instanceof ItemKey) {
                    ((RecyclerOwner.CatalogViews) target).onItemFocused((ItemKey) item, true);
                }
                return UnitObject.instance;
            default:
                throw new IllegalStateException("TileKeyHandler: unknown kind " + kind);
        }
    }
}
