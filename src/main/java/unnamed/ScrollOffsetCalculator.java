/*
 * Gives two scroll offsets for a PivotLayoutManager. Each one returns the pivot state's index when
 * that state matches (active for the start, idle for the end). Otherwise it returns the cached
 * span index of the last adapter item plus one, or 0 when the list is empty.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

public final class ScrollOffsetCalculator {
    public final PivotLayoutManager layoutManager;
    public final StreamState pivotState;
    public final PivotHelper itemCounter;
    public final SizeProvider sizeProvider;
    public final EdgeHelper edgeHelper;

    public ScrollOffsetCalculator(PivotLayoutManager layoutManager,
                                  StreamState pivotState,
                                  PivotHelper itemCounter,
                                  SizeProvider sizeProvider,
                                  EdgeHelper edgeHelper) {
        this.layoutManager = layoutManager;
        this.pivotState = pivotState;
        this.itemCounter = itemCounter;
        this.sizeProvider = sizeProvider;
        this.edgeHelper = edgeHelper;
    }

    public final int computeStartOffset(RecyclerView.State state) {
        if (pivotState.isActive()) {
            return pivotState.index;
        }
        // Returning early keeps getCachedSpanIndex from being asked for position -1.
        if (state.getItemCount() < 1) {
            return 0;
        }
        int lastItemPos = state.getItemCount() - 1;
        int lastCachedEdge = itemCounter.getCachedSpanIndex(lastItemPos);
        // For example, if the last item's cached span index is 3, the result is 4.
        return lastCachedEdge + 1;
    }

    public final int computeEndOffset(RecyclerView.State state) {
        // Unlike computeStartOffset, this checks isIdle rather than isActive before using the
        // pivot index.
        if (pivotState.isIdle()) {
            return pivotState.index;
        }
        if (state.getItemCount() < 1) {
            return 0;
        }
        int lastItemPos = state.getItemCount() - 1;
        int lastCachedEdge = itemCounter.getCachedSpanIndex(lastItemPos);
        return lastCachedEdge + 1;
    }
}
