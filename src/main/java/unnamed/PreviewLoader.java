/*
 * Runs after the tile-selection delay and first checks that the loading view is still attached,
 * the tile is still selected and the root view exists. It then asks the tile's RowLoader to fetch
 * a preview, which reports back through PreviewCallback.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class PreviewLoader implements Runnable {
    public final WeakReference<View> anchor;
    public final VodHomeScreen screen;
    public final VodHomeScreen.TileKey selKey;
    public final Card tile;

    public PreviewLoader(WeakReference<View> anchor, VodHomeScreen screen,
                         VodHomeScreen.TileKey selKey, Card tile) {
        this.anchor = anchor;
        this.screen = screen;
        this.selKey = selKey;
        this.tile = tile;
    }

    @Override
    public final void run() {
        try {
            View v = anchor.get();
            if (v == null || !v.isAttachedToWindow()) return;
            // This is a reference comparison, so any newer selection, even an equal key, makes
            // this run stale.
            if (screen.focusedTile != selKey) return;
            if (screen.rootView == null) return;

            RowLoader type = HomeCategoryCache.resolveType(tile);
            type.fetchPreview(tile, screen.playbackToken, new PreviewCallback(screen, selKey));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
