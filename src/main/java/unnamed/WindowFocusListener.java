package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final VodHomeScreen browser;
    /** A programme card (ProgrammeDetailDialog) listened for instead of the home rows. */
    public final ProgrammeDetailDialog card;

    public WindowFocusListener(VodHomeScreen browser) {
        this.browser = browser;
        this.card = null;
    }

    public WindowFocusListener(ProgrammeDetailDialog card) {
        this.browser = null;
        this.card = card;
    }

    // On regaining focus, visible expanded rows refresh now and hidden ones are marked for later.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus does nothing, and so does gaining it while the browser is inactive or has
        // no content.
        // A programme card loads its state again on regaining focus (after playback the
        // airings' progress has changed).
        if (this.card != null) {
            if (hasFocus && this.card.dialog != null && this.card.dialog.isShowing()) {
                this.card.requestLoad();
            }
            return;
        }
        if (hasFocus) {
            VodHomeScreen browser = this.browser;
            if (browser.isAttached() && browser.rootView != null) {
                View scrollView = browser.scrollView;
                int scrollY = scrollView.getScrollY();
                View scrollView1 = browser.scrollView;
                int visibleBottom = scrollView1.getHeight() + scrollY;
                for (VodHomeScreen.RowState row : browser.rows) {
                    View itemView = row.itemView;
                    if (row.expanded) {
                        // A row counts as visible only if it overlaps the band from scrollY to
                        // scrollY plus height; touching an edge is not enough.
                        if (itemView.getTop() < visibleBottom && itemView.getBottom() > scrollY) {
                            DpadListController<VodHomeScreen.TileKey> controller = row.tileController;
                            controller.notifyItemsChanged();
                            continue;
                        }
                        row.pendingRefresh = true;
                    }
                }
                CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                // Collapsed rows are left alone, and the home rows refresh runs every time
                // these checks pass.
                HomeCategoryCache.refreshOnChange();
            }
        }
    }
}
