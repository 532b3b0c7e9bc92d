/*
 * Adds spacing between items of a DpadRecyclerView along its orientation and leaves the cross-axis
 * sides at zero. The first item gets minEdgeSpacing before it and itemSpacing after it. The last
 * item gets maxEdgeSpacing after it, and every other item gets itemSpacing after it. A reversed
 * layout swaps which physical side counts as before or after. Equality, hashing and copy are based
 * on the three spacing values.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.LoopDirection;

public final class DpadLinearSpacingDecoration extends DpadItemDecorationBase {

	public final int itemSpacing;
	public final int minEdgeSpacing;
	public final int maxEdgeSpacing;

	public DpadLinearSpacingDecoration(int i, int i2, int i3) {
		this.itemSpacing = i;
		this.minEdgeSpacing = i2;
		this.maxEdgeSpacing = i3;
	}

	public static DpadLinearSpacingDecoration copy(DpadLinearSpacingDecoration obj, int i, int i2, int i3, int i4) {
		// Each set bit of the mask keeps the existing value: bit 1 keeps itemSpacing, bit 2 keeps
		// minEdgeSpacing and bit 4 keeps maxEdgeSpacing. For example, copy(obj, 5, 0, 0, 6) gives
		// itemSpacing 5 and takes the other two values from obj.
		if ((i4 & 1) != 0) {
			i = obj.itemSpacing;
		}
		if ((i4 & 2) != 0) {
			i2 = obj.minEdgeSpacing;
		}
		if ((i4 & 4) != 0) {
			i3 = obj.maxEdgeSpacing;
		}
		obj.getClass();
		obj.getClass();
		return new DpadLinearSpacingDecoration(i, i2, i3);
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DpadLinearSpacingDecoration)) {
			return false;
		}
		DpadLinearSpacingDecoration dpadLinearSpacingDecoration = (DpadLinearSpacingDecoration) other;
		if (this.itemSpacing != dpadLinearSpacingDecoration.itemSpacing || this.minEdgeSpacing != dpadLinearSpacingDecoration.minEdgeSpacing || this.maxEdgeSpacing != dpadLinearSpacingDecoration.maxEdgeSpacing) {
			return false;
		}
		return true;
	}

	@Override
	public final void getItemOffsets(Rect rect, View view, int position, DpadRecyclerView recyclerView, RecyclerView.State state) {
		int itemCount = state.getItemCount();
		boolean layoutIsReversed = recyclerView.getPivotLayoutManager().getReverseLayout();
		// In a looping list, neither end counts as first or last, so every item gets itemSpacing.
		// In a one-item list, position 0 matches the first branch, so maxEdgeSpacing is not
		// applied.
		boolean isFirstItem = position == 0 && recyclerView.getLoopDirection() == LoopDirection.NONE;
		boolean isLastItem = position == itemCount - 1 && recyclerView.getLoopDirection() == LoopDirection.NONE;
		// In a vertical list top and bottom carry the spacing.
		if (recyclerView.getOrientation() == RecyclerView.VERTICAL) {
			rect.left = 0;
			rect.right = 0;
			// Worked example with spacing 8, min 16 and max 24 on three vertical unreversed items:
			// item 0 gets top 16 and bottom 8, item 1 gets bottom 8, and item 2 gets bottom 24.
			if (isFirstItem) {
				if (!layoutIsReversed) {
					rect.top = this.minEdgeSpacing;
					rect.bottom = this.itemSpacing;
					return;
				} else {
					rect.bottom = this.minEdgeSpacing;
					rect.top = this.itemSpacing;
					return;
				}
			} else if (isLastItem) {
				if (!layoutIsReversed) {
					rect.bottom = this.maxEdgeSpacing;
					return;
				} else {
					rect.top = this.maxEdgeSpacing;
					return;
				}
			} else {
				if (!layoutIsReversed) {
					rect.bottom = this.itemSpacing;
					return;
				} else {
					rect.top = this.itemSpacing;
					return;
				}
			}
		} else {
			rect.top = 0;
			rect.bottom = 0;
			if (isFirstItem) {
				if (!layoutIsReversed) {
					rect.left = this.minEdgeSpacing;
					rect.right = this.itemSpacing;
					return;
				} else {
					rect.right = this.minEdgeSpacing;
					rect.left = this.itemSpacing;
					return;
				}
			} else if (isLastItem) {
				if (!layoutIsReversed) {
					rect.right = this.maxEdgeSpacing;
					return;
				} else {
					rect.left = this.maxEdgeSpacing;
					return;
				}
			} else {
				if (!layoutIsReversed) {
					rect.right = this.itemSpacing;
					return;
				} else {
					rect.left = this.itemSpacing;
					return;
				}
			}
		}
	}

	public final int hashCode() {
		// The added Integer.hashCode(0) stands for the perpendicular spacing, which toString also
		// reports as a fixed 0 because the class has no such field.
		return Integer.hashCode(0) + Helper.hashCombine(this.maxEdgeSpacing, Helper.hashCombine(this.minEdgeSpacing, Integer.hashCode(this.itemSpacing) * 31, 31), 31);
	}

	public final String toString() {
		return "DpadLinearSpacingDecoration(itemSpacing=" + this.itemSpacing + ", minEdgeSpacing=" + this.minEdgeSpacing + ", maxEdgeSpacing=" + this.maxEdgeSpacing + ", perpendicularEdgeSpacing=0)";
	}
}
