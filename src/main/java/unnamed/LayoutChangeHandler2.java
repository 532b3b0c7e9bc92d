/*
 * Reacts to a view's layout changes in one of three ways picked by kind, casting target to the
 * matching type. Kind 0 re-posts a saved scroll for a DpadListController, kind 1 refreshes
 * VodLibraryFragment tabs, and any other kind runs an Action.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class LayoutChangeHandler2 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                DpadListController controller = (DpadListController) target;
                // An old height of 0 means no earlier size, so the first layout does not trigger a
                // restore.
                int oldHeight = oldBottom - oldTop;
                // Restore the pending scroll position once the height has changed.
                if (bottom - top != oldHeight && oldHeight > 0) {
                    KotlinPair pendingScroll = controller.pendingScroll;
                    RecyclerView recyclerView = controller.recyclerView;
                    if (pendingScroll != null) {
                        int position = ((Number) pendingScroll.first).intValue();
                        int offset = ((Number) pendingScroll.second).intValue();
                        // Posts the scroll only for a position inside the item list and while the
                        // list is idle (scroll state 0), so a scroll in progress is not
                        // interrupted.
                        if (position >= 0 && position < ((Collection) controller.items).size() && recyclerView.getScrollState() == 0) {
                            recyclerView.post(new ScrollToSlot(controller, position, offset));
                        }
                    }
                }
                return;
            }
            case 1: {
                VodLibraryFragment fragment = (VodLibraryFragment) target;
                // Only a width change matters; every tab's padding is recomputed before the
                // selection is updated.
                if (right - left != oldRight - oldLeft) {
                    for (TextView tabView : fragment.tabViews.values()) {
                        fragment.updateTabPadding(tabView);
                    }
                    fragment.updateTabSelection();
                }
                return;
            }
            default: {
                Action action = (Action) target;
                // Any change of width or height runs the action; a layout keeping the same size
                // does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
