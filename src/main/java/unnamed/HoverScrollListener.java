/*
 * Reacts to each scroll of the home screen's scroll view, and only when the vertical offset
 * differs from the screen's stored pendingScroll. It reports the change to the PlayerControls
 * found for the screen, stores the new offset and refreshes the visible rows. It then clears hover
 * on every child of each row's RecyclerView, so tiles that slid under a still pointer do not stay
 * highlighted.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import java.util.Iterator;

public final class HoverScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VodHomeScreen screen;

    public HoverScrollListener(VodHomeScreen vodHomeScreen) {
        this.screen = vodHomeScreen;
    }

    @Override
    public final void onScrollChanged() {
        VodHomeScreen vodHomeScreen = this.screen;
        View view = vodHomeScreen.scrollView;
        if (view == null) {
            view = null;
        }
        int scrollY = view.getScrollY();
        // Repeated callbacks at an unchanged offset do nothing.
        if (scrollY != vodHomeScreen.pendingScroll) {
            PlayerControls wrappedContext = UriCryptoHelper.getWrappedContext(vodHomeScreen);
            if (wrappedContext != null) {
                // Example: scrolling from 120 to 80 passes delta -40 with atTop false; landing on
                // 0 passes atTop true.
                int delta = scrollY - vodHomeScreen.pendingScroll;
                boolean atTop = scrollY <= 0;
                wrappedContext.setVolumeMuted(delta, atTop);
            }
            // Saved here so the next callback measures its delta from this offset.
            vodHomeScreen.pendingScroll = scrollY;
            vodHomeScreen.updateVisibleRows();
            // Clear hover state left on tiles after scrolling.
            Iterator it = vodHomeScreen.rows.iterator();
            while (it.hasNext()) {
                DpadListController dpadListController = ((VodHomeScreen.RowState) it.next()).tileController;
                if (dpadListController == null) {
                    dpadListController = null;
                }
                ViewGroup viewGroup = dpadListController.recyclerView;
                int childCount = viewGroup.getChildCount();
                // Only views currently attached as children are visited; recycled views not in the
                // layout keep whatever hover state they had.
                for (int i = 0; i < childCount; i++) {
                    View childAt = viewGroup.getChildAt(i);
                    if (childAt != null && childAt.isHovered()) {
                        childAt.setHovered(false);
                    }
                }
            }
        }
    }
}
