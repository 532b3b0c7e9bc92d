package unnamed;

import android.view.View;

/**
 * A long press on a card tile (kind 2) hands the tile to its type's prefetch, as the rebound
 * tile's long press does (LongClickHandler5).
 */
public final class TileLongClickHandler implements View.OnLongClickListener {
    public final VodHomeScreen screen;
    public final int kind;
    public final VodHomeScreen.TileKey key;

    public TileLongClickHandler(VodHomeScreen screen, int kind, VodHomeScreen.TileKey key) {
        this.screen = screen;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final boolean onLongClick(View view) {
        screen.prefetchTile(key);
        return true;
    }
}
