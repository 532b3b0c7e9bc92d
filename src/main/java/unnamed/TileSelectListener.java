package unnamed;

import android.view.View;

/** The click listener that a rebound card tile gets: like a first bind, the click opens the tile. */
public final class TileSelectListener implements View.OnClickListener {
    public final VodHomeScreen screen;
    public final VodHomeScreen.TileKey key;

    public TileSelectListener(VodHomeScreen screen, VodHomeScreen.TileKey key) {
        this.screen = screen;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        VodHomeScreen.openTile(screen, key);
    }
}
