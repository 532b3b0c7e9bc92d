/*
 * Turns either a SubPositionAlignment or a ChildAlignment into a pivot offset by passing both to
 * one anchor routine. A ChildAlignment always has its fraction applied. rect must be non-null
 * before a sub-view of a ViewGroup item is aligned, and each such call overwrites its contents.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.rubensousa.dpadrecyclerview.ChildAlignment;

/**
 * Where an item's pivot lies inside the item (PivotAligner.updateChildPivots): a fraction of the
 * aligned view's size, moved in by its padding when the fraction is 0 or 1 and padding counts, plus
 * the alignment's offset; mirrored in reverse layout. A sub-view's anchor is mapped into the item's
 * coordinates through rect.
 */
public final class OffsetCalculator {
    public Rect rect;

    public int computeAnchorOffset(View itemView, View alignView, SubPositionAlignment alignment,
            boolean vertical, boolean reverse) {
        return anchor(itemView, alignView, alignment.alignmentOffset, alignment.fraction,
                alignment.isFractionEnabled, alignment.includePadding, alignment.alignToBaseline, vertical, reverse);
    }

    public int computeAnchorOffset(View itemView, View alignView, ChildAlignment alignment,
            boolean vertical, boolean reverse) {
        return anchor(itemView, alignView, alignment.offset, alignment.fraction, true,
                alignment.includePadding, alignment.alignToBaseline, vertical, reverse);
    }

    private int anchor(View itemView, View alignView, int offset, float fraction, boolean fractionEnabled,
            boolean includePadding, boolean alignToBaseline, boolean vertical, boolean reverse) {
        int size;
        // Before the first layout, getWidth and getHeight are not yet set, so the item's measured
        // size is used instead.
        if (alignView == itemView) {
            boolean laidOut = itemView.isLaidOut();
            size = vertical ? (laidOut ? itemView.getHeight() : itemView.getMeasuredHeight())
                    : (laidOut ? itemView.getWidth() : itemView.getMeasuredWidth());
        } else {
            size = vertical ? alignView.getHeight() : alignView.getWidth();
        }
        int leading = vertical ? alignView.getPaddingTop() : alignView.getPaddingLeft();
        int trailing = vertical ? alignView.getPaddingBottom() : alignView.getPaddingRight();
        int anchor = 0;
        // The baseline is the starting anchor only for vertical lists where the view reports one
        // (-1 means none). An enabled fraction replaces it.
        if (vertical && alignToBaseline && alignView.getBaseline() != -1) {
            anchor = alignView.getBaseline();
        }
        if (!reverse) {
            if (fractionEnabled) {
                anchor = (int) (size * fraction);
            }
            if (includePadding) {
                // Padding shifts the anchor only at the exact edges. With size 100, fraction 1.0,
                // bottom padding 8 and offset 4, the anchor is 100 - 8 + 4 = 96. With fraction 0.5
                // no padding is applied.
                if (fraction == 0.0f) {
                    anchor += leading;
                } else if (fraction == 1.0f) {
                    anchor -= trailing;
                }
            }
            anchor += offset;
        } else {
            // In reverse layout the fraction counts from the far end and the offset is subtracted,
            // and the two padding sides swap. With size 100, fraction 0.25 and offset 10, the
            // anchor is 75 - 10 = 65.
            if (fractionEnabled) {
                anchor = (int) (size * (1.0f - fraction));
            }
            if (includePadding) {
                if (fraction == 0.0f) {
                    anchor -= trailing;
                } else if (fraction == 1.0f) {
                    anchor += leading;
                }
            }
            anchor -= offset;
        }
        // For a sub-view, the anchor so far is in the sub-view's own coordinates. It is placed on
        // one edge of the empty rect, and offsetDescendantRectToMyCoords maps it into the item.
        // For example, a sub-view 30 pixels below the item's top with anchor 20 gives 50.
        if (itemView != alignView && itemView instanceof ViewGroup) {
            Rect r = rect;
            r.setEmpty();
            if (vertical) {
                if (!reverse) {
                    r.top = anchor;
                } else {
                    r.bottom = anchor;
                }
            } else if (!reverse) {
                r.left = anchor;
            } else {
                r.right = anchor;
            }
            ((ViewGroup) itemView).offsetDescendantRectToMyCoords(alignView, r);
            anchor = vertical ? (!reverse ? r.top : r.bottom) : (!reverse ? r.left : r.right);
        }
        return anchor;
    }
}
