package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The catalog grid's key listener (RecyclerOwner.CatalogViews): page keys (and the channel
 * up/down keys) scroll the grid by a page.
 */
public final class TileScroll implements View.OnKeyListener {
    public final RecyclerOwner.CatalogViews views;

    public TileScroll(RecyclerOwner.CatalogViews views) {
        this.views = views;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || views.tileList == null) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_PAGE_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                views.tileList.pageDown();
                return true;
            case KeyEvent.KEYCODE_PAGE_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                views.tileList.pageUp();
                return true;
            default:
                return false;
        }
    }
}
