package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * Makes the holder of a home card tile (kind 15). While the screen shows no header with the
 * focused tile's details, the card gives its original title two lines.
 */
public final class CatalogTileFactory implements Function1<View, VodCardViewHolder> {
    public final int kind;
    public final VodHomeScreen screen;

    /** Kind 10: the catalog grid's tiles (RecyclerOwner), whose details header shows with the filter bar. */
    public final RecyclerOwner.CatalogViews catalog;

    public CatalogTileFactory(int kind, VodHomeScreen screen) {
        this.kind = kind;
        this.screen = screen;
        this.catalog = null;
    }

    public CatalogTileFactory(int kind, RecyclerOwner.CatalogViews catalog) {
        this.kind = kind;
        this.screen = null;
        this.catalog = catalog;
    }

    @Override
    public final VodCardViewHolder invoke(View view) {
        if (catalog != null) {
            return new VodCardViewHolder(view, !catalog.showFilterBar);
        }
        return new VodCardViewHolder(view, !screen.isHeaderVisible());
    }
}
