/*
 * Removes and recycles children of a PivotLayoutManager that lie beyond the layout's edges.
 * recycleByDirection picks a side from the LayoutState. Each of the two scans finds the first
 * child still reaching past its limit, and recycleRange removes every child beyond that one.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

public final class PivotRecycler {
    public final PivotLayoutManager layoutManager;
    public final PivotHelper layoutHelper;

    public PivotRecycler(PivotLayoutManager layoutManager, PivotHelper layoutHelper) {
        this.layoutManager = layoutManager;
        this.layoutHelper = layoutHelper;
    }

    public final void recycleRange(RecyclerView.Recycler recycler, int indexA, int indexB) {
        if (indexA != indexB) {
            RecyclerView.LayoutManager manager = this.layoutManager;
            PivotHelper helper = this.layoutHelper;
            int i;
            View child;
            // Removal always runs from the higher index down, so indexes not yet visited stay
            // valid. The first bound is included and the second excluded: (0, 3) removes 2, 1, 0
            // and (4, 2) removes 4 and 3.
            if (indexB > indexA) {
                for(i = indexB - 1; i >= indexA; i--) {
                    child = helper.layoutManager.getChildAt(i);
                    if (child != null) {
                        manager.removeAndRecycleView(child, recycler);
                    }
                }
            } else {
                for(i = indexA; i >= indexB + 1; i--) {
                    child = helper.layoutManager.getChildAt(i);
                    if (child != null) {
                        manager.removeAndRecycleView(child, recycler);
                    }
                }
            }
        }

    }

    public final void recycleByDirection(RecyclerView.Recycler recycler, LayoutState state) {
        // Nothing is recycled when the state disallows it or while it is animating. Direction 1
        // scans from the end, and any other value scans from the start.
        if (state.shouldRecycle && !state.isAnimating) {
            if (state.direction == 1) {
                this.recycleFromEnd(recycler, state);
            } else {
                this.recycleFromStart(recycler, state);
            }

        }
    }

    public final void recycleFromEnd(RecyclerView.Recycler recycler, LayoutState state) {
        PivotHelper helper = this.layoutHelper;
        // The limit is the end edge plus extraEnd. A child stops the scan if either its decorated
        // start or its transformed start lies before the limit.
        int limit = helper.startHelper.getEnd() + state.extraEnd;
        RecyclerView.LayoutManager manager = helper.layoutManager;
        int from = manager.getChildCount() - 1;
        int i = from;

        boolean outOfBounds;
        do {
            if (-1 >= i) {
                return;
            }

            View child = manager.getChildAt(i);
            if (child != null) {
                outOfBounds = false;
                if (helper.startHelper.getDecoratedStart(child) < limit || helper.startHelper.getTransformedStartWithDecoration(child) < limit) {
                    outOfBounds = true;
                }

                if (outOfBounds) {
                    // Recycles the children after index i. For example, with 5 children where
                    // child 2 stops the scan, indexes 4 and 3 are removed.
                    this.recycleRange(recycler, from, i);
                    return;
                }
            }

            --i;
        } while(true);
    }

    public final void recycleFromStart(RecyclerView.Recycler recycler, LayoutState state) {
        // The limit is -extraStart, so extra start space moves the threshold further below 0. A
        // child stops the scan once its decorated or transformed end passes the limit.
        int limit = -state.extraStart;
        PivotHelper helper = this.layoutHelper;
        RecyclerView.LayoutManager manager = helper.layoutManager;
        int childCount = manager.getChildCount();
        int i = 0;

        boolean outOfBounds;
        while(true) {
            if (i >= childCount) {
                return;
            }

            View child = manager.getChildAt(i);
            if (child != null) {
                outOfBounds = false;
                if (helper.startHelper.getDecoratedEnd(child) > limit || helper.startHelper.getTransformedEndWithDecoration(child) > limit) {
                    outOfBounds = true;
                }

                if (outOfBounds) {
                    break;
                }
            }

            ++i;
        }

        // Removes indexes i-1 down to 0. If no child passes the limit, i equals the child count
        // and every child is removed.
        this.recycleRange(recycler, 0, i);
    }
}
