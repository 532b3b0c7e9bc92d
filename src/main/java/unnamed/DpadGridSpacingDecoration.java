package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Spacing for a D-pad grid: itemSpacing between rows (columns for a horizontal grid), edge
 * spacing before the first and after the last of them, and perpendicularItemSpacing shared out
 * between the cells of a row so every cell keeps the same width.
 */
public final class DpadGridSpacingDecoration extends DpadItemDecorationBase {
    public final int itemSpacing;
    public final int minEdgeSpacing;
    public final int maxEdgeSpacing;
    public final int perpendicularItemSpacing;

    public DpadGridSpacingDecoration(int itemSpacing, int minEdgeSpacing, int maxEdgeSpacing, int perpendicularItemSpacing) {
        this.itemSpacing = itemSpacing;
        this.minEdgeSpacing = minEdgeSpacing;
        this.maxEdgeSpacing = maxEdgeSpacing;
        this.perpendicularItemSpacing = perpendicularItemSpacing;
    }

    /** Bits 1, 2, 4 and 8 of mask keep this decoration's item, start edge, end edge and perpendicular spacing. */
    public static DpadGridSpacingDecoration copy(DpadGridSpacingDecoration obj, int itemSpacing, int minEdgeSpacing,
            int maxEdgeSpacing, int perpendicularItemSpacing, int mask) {
        return new DpadGridSpacingDecoration(
                (mask & 1) != 0 ? obj.itemSpacing : itemSpacing,
                (mask & 2) != 0 ? obj.minEdgeSpacing : minEdgeSpacing,
                (mask & 4) != 0 ? obj.maxEdgeSpacing : maxEdgeSpacing,
                (mask & 8) != 0 ? obj.perpendicularItemSpacing : perpendicularItemSpacing);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, int position, DpadRecyclerView recyclerView, RecyclerView.State state) {
        int spanCount = Math.max(1, recyclerView.getSpanCount());
        int itemCount = state.getItemCount();
        int line = position / spanCount;
        int lastLine = (itemCount - 1) / spanCount;
        int column = position % spanCount;
        int before = line == 0 ? minEdgeSpacing : 0;
        int after = line == lastLine ? maxEdgeSpacing : itemSpacing;
        // Each cell gives up the same total share, so the columns stay equally wide.
        int start = column * perpendicularItemSpacing / spanCount;
        int end = perpendicularItemSpacing - (column + 1) * perpendicularItemSpacing / spanCount;
        if (recyclerView.getOrientation() == 1) {
            rect.set(start, before, end, after);
        } else {
            rect.set(before, start, after, end);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DpadGridSpacingDecoration)) {
            return false;
        }
        DpadGridSpacingDecoration that = (DpadGridSpacingDecoration) other;
        return itemSpacing == that.itemSpacing && minEdgeSpacing == that.minEdgeSpacing
                && maxEdgeSpacing == that.maxEdgeSpacing && perpendicularItemSpacing == that.perpendicularItemSpacing;
    }

    @Override
    public final int hashCode() {
        return ((itemSpacing * 31 + minEdgeSpacing) * 31 + maxEdgeSpacing) * 31 + perpendicularItemSpacing;
    }
}
