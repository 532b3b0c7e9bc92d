/*
 * Answers the geometry questions a PivotLayoutManager asks about its children: where an item sits,
 * which span it falls in, and whether the list's ends are showing. startHelper measures along the
 * configured orientation and endHelper along the cross axis. Both are built once in the
 * constructor, so they keep the orientation the config had then. Methods that need the
 * RecyclerView itself return false or null until recyclerView is assigned. The boolean fields are
 * plain shared state with no logic here.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

/**
 * Helper that handles most of the logic behind focused item positions
 */
public final class PivotHelper {

    public final PivotLayoutManager layoutManager;
    public final LayoutConfig config;
    public OrientationHelper startHelper;
    public OrientationHelper endHelper;
    public DpadRecyclerView recyclerView;
    public boolean isLoopingEnabled = false;
    /** The list loops past its start too, so its start has no scroll limit. */
    public boolean isLoopingStart = false;
    public boolean isSelectionLocked = false;
    public boolean hasPendingFocus = false;
    public boolean isRecycling = false;
    public boolean isLayoutFinished = false;
    public boolean isScrollingForward = false;
    /** The list lays out anew once a smooth scroll has been posted (DispatchRunnable7 kind 1). */
    public boolean enabled = true;

    public PivotHelper(PivotLayoutManager layoutManager, LayoutConfig config) {
        this.layoutManager = layoutManager;
        this.config = config;
        startHelper = OrientationHelper.createOrientationHelper(layoutManager, config.orientation);
        // OrientationHelper uses 0 for horizontal and 1 for vertical, so a vertical list gets a
        // horizontal endHelper and vice versa.
        endHelper = OrientationHelper.createOrientationHelper(layoutManager,
                !config.isVertical() ? 1 : 0);
    }

    /**
     * Both position lookups cast the layout params to ItemLayoutParams, so a view with other
     * params throws ClassCastException.
     */
    public static int getAdapterPosition(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view
                .getLayoutParams();
        return params.getAbsoluteAdapterPosition();
    }

    public static int getLayoutPosition(View view) {
        ItemLayoutParams params = (ItemLayoutParams) view
                .getLayoutParams();
        return params.getViewLayoutPosition();
    }

    /**
     * Returns true if the given {@link View} is visible and is allowed to receive focus
     */
    public static boolean isViewFocusable(View view) {
        return view.getVisibility() == View.VISIBLE
                && (view.isFocusable() || view.hasFocusable());
    }

    /**
     * Walks child indices from start toward end, end excluded, and returns the layout position of
     * the first child that overlaps the padded area at all. Start 5 and end 0 check children 5, 4,
     * 3, 2 and 1. Equal bounds return NO_POSITION at once. Touching an edge counts, so a child
     * ending exactly at the start padding is taken.
     */
    public int findPositionInRange(int start, int end) {
        int step = start < end ? 1 : -1;
        int start2 = startHelper.getStartAfterPadding();
        int end2 = startHelper.getEndAfterPadding();
        int i = start;
        while (i != end) {
            View view = layoutManager.getChildAt(i);
            // getChildAt gives null for an index outside the child list, so such indices are just
            // stepped over.
            if (view == null) {
                i += step;
                continue;
            }
            int viewStart = startHelper.getDecoratedStart(view);
            int viewEnd = startHelper.getDecoratedEnd(view);
            boolean fullyVisible = viewStart >= start2 && viewEnd <= end2;
            // A child longer than the whole area also passes this test, since it spans the start
            // edge.
            boolean partiallyVisibleStart =
                    viewEnd >= start2 && viewStart <= start2;
            boolean partiallyVisibleEnd =
                    viewStart <= end2 && viewEnd >= end2;
            if (fullyVisible || partiallyVisibleEnd || partiallyVisibleStart) {
                return getLayoutPosition(view);
            }
            i += step;
        }
        return RecyclerView.NO_POSITION;
    }

    public View getLastChild() {
        return layoutManager.getChildAt(layoutManager.getChildCount() - 1);
    }

    public View getFirstChild() {
        return layoutManager.getChildAt(0);
    }

    public RecyclerView.ViewHolder getViewHolder(View view) {
        if (recyclerView != null) {
            // findContainingItemView climbs to the RecyclerView's direct child, so a nested view
            // maps to its item's holder; a view outside the list gives null.
            View mainView = recyclerView.findContainingItemView(view);
            if (mainView == null) {
                return null;
            }
            return recyclerView.getChildViewHolder(mainView);
        }
        return null;
    }

    public int getCachedSpanIndex(int layoutPosition) {
        SpanIndexCache cache = config.spanCache;
        int spanCount = config.spanCount;
        // Without caching, cache.divide is run on every call.
        if (!cache.cachingEnabled) {
            return cache.divide(layoutPosition, spanCount);
        }
        // -1 is the default value
        int cachedSpan = cache.spanIndexCache.get(layoutPosition, -1);
        if (cachedSpan != -1) {
            return cachedSpan;
        }
        int spanIndex = cache.divide(layoutPosition, spanCount);
        cache.spanIndexCache.put(layoutPosition, spanIndex);
        return spanIndex;
    }

    public int getSpanIndexFor(int position, boolean forSameLine) {
        SpanIndexCache cache = config.spanCache;
        if (forSameLine) {
            return cache.getSpanIndex(position, config.spanCount);
        } else {
            return cache.remainder(position, config.spanCount);
        }
    }

    /**
     * An empty adapter counts as being at both ends. Otherwise the first item (the last one in
     * isAtEnd) must have a view holder, which findViewHolderForAdapterPosition returns only for
     * laid-out items. A null recyclerView therefore gives false.
     */
    public boolean isAtStart() {
        return layoutManager.getItemCount() == 0 || (recyclerView != null && recyclerView.findViewHolderForAdapterPosition(0) != null);
    }

    public boolean isAtEnd() {
        int count = layoutManager.getItemCount();
        return count == 0 || (recyclerView != null && recyclerView.findViewHolderForAdapterPosition(count - 1) != null);
    }

    /**
     * Compares the item's bounds in parent coordinates with the RecyclerView's full width and
     * height, ignoring padding. An item that is not laid out gives false.
     */
    public boolean isItemFullyVisible(int position) {
        DpadRecyclerView rv = recyclerView;
        if (rv == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView != null) {
            View view = holder.itemView;
            return view.getLeft() >= 0 &&
                    view.getRight() <= rv.getWidth()
                    && view.getTop() >= 0 &&
                    view.getBottom() <= rv.getHeight();
        }
        return false;
    }

    public boolean isReversedLayout() {
        LayoutConfig config = this.config;
        if (!config.isVertical()) {
            int direction = layoutManager.getLayoutDirection();
            // Horizontally, right-to-left direction and reverseLayout cancel: RTL with
            // reverseLayout gives false, while RTL alone gives true. Vertical lists ignore the
            // layout direction.
            return (direction == View.LAYOUT_DIRECTION_RTL) != config.reverseLayout;
        } else {
            return config.reverseLayout;
        }
    }
}
