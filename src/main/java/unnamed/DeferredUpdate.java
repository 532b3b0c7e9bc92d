/*
 * Runnable that applies a posted integer to a target, with mode choosing how. Mode 0 treats the
 * target as a DpadListController and the value as a span count, applying it only while it still
 * equals the controller's spanCount, so an outdated post does nothing; any other mode hands target
 * and value to a static call.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.Collection;

public final class DeferredUpdate implements Runnable {
    public final int mode;

    /**
     * Arguments arrive as (value, mode, target), a different order from the fields.
     */
    public DeferredUpdate(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    public final Object target;
    public final int value;

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                DpadListController controller = (DpadListController) obj;
                // A present dpad view takes the update directly; setSpanCount is skipped when its
                // count already matches.
                if (controller.dpadRecyclerView != null && controller.spanCount == i2) {
                    DpadRecyclerView dpadRecyclerView = controller.dpadRecyclerView;
                    if (dpadRecyclerView == null || dpadRecyclerView.getSpanCount() == i2) {
                        return;
                    }
                    dpadRecyclerView.setSpanCount(i2);
                    return;
                }
                // Getting past the first check with a matching spanCount means the dpad view is
                // null, so the plain recyclerView's GridLayoutManager is updated instead.
                if (controller.spanCount != i2) {
                    return;
                }
                GridLayoutManager gridLayoutManager = null;
                RecyclerView.LayoutManager layoutManager = controller.recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    gridLayoutManager = (GridLayoutManager) layoutManager;
                }
                if (gridLayoutManager == null || gridLayoutManager.getSpanCount() == i2) {
                    return;
                }
                gridLayoutManager.setSpanCount(i2);
                // A pending (position, offset) scroll is replayed only if the position indexes
                // into items; with 10 items, position 9 scrolls while 10 or -1 is ignored.
                KotlinPair pendingScroll = controller.pendingScroll;
                if (pendingScroll != null) {
                    int size = ((Collection) controller.items).size();
                    int intValue = ((Number) pendingScroll.first).intValue();
                    KotlinPair validScroll = (intValue < 0 || intValue >= size) ? null : pendingScroll;
                    if (validScroll != null) {
                        gridLayoutManager.scrollToPositionWithOffset(((Number) pendingScroll.first).intValue(), ((Number) pendingScroll.second).intValue());
                        return;
                    }
                    return;
                }
                return;
            default:
                com.applovin.impl.adview.a.q((com.applovin.impl.adview.a) obj, i2);
                return;
        }
    }
}
