package unnamed;

import android.view.View;

/** A card tile of the home screen was clicked (kind 3): the tile opens, a "more" tile opens its row. */
public final class TileClickHandler implements View.OnClickListener {
    public final VodHomeScreen screen;
    public final int kind;
    public final VodHomeScreen.TileKey key;

    public TileClickHandler(VodHomeScreen screen, int kind, VodHomeScreen.TileKey key) {
        this.screen = screen;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        VodHomeScreen.openTile(screen, key);
    }
}
