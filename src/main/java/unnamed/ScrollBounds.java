package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.ParentAlignment;

/**
 * The scroll limits of a pivot list (PivotAligner): where the keyline lies in the list and how far
 * the list may scroll before its first or last item would leave its edge. The start side is
 * maxEdge/maxScroll (unknown while Integer.MIN_VALUE), the end side minEdge/minScroll (unknown
 * while Integer.MAX_VALUE); each side is known only while the item at that adapter end is laid out.
 */
public final class ScrollBounds {
    /** Start edge of the first item, and the smallest scroll that keeps it at the list's start. */
    public int maxEdge = Integer.MIN_VALUE;
    public int maxScroll = Integer.MIN_VALUE;
    /** End edge of the last item, and the largest scroll that keeps it at the list's end. */
    public int minEdge = Integer.MAX_VALUE;
    public int minScroll = Integer.MAX_VALUE;
    public boolean reverseLayout;
    /** The list's size and paddings along its axis. */
    public int size;
    public int paddingStart;
    public int paddingEnd;

    /** An edge or limit at either extreme is not known. */
    public static boolean isUnknown(int value) {
        return value == Integer.MIN_VALUE || value == Integer.MAX_VALUE;
    }

    /** A scroll limit at either extreme does not stop a scroll. */
    public static boolean isUnbounded(int value) {
        return isUnknown(value);
    }

    /** Takes the list's size and paddings along the axis, and its direction. */
    public void updateLayoutInfo(RecyclerView.LayoutManager layoutManager, boolean vertical, boolean reverse) {
        this.reverseLayout = reverse;
        if (vertical) {
            this.size = layoutManager.getHeight();
            this.paddingStart = layoutManager.getPaddingTop();
            this.paddingEnd = layoutManager.getPaddingBottom();
        } else {
            this.size = layoutManager.getWidth();
            this.paddingStart = layoutManager.getPaddingStart();
            this.paddingEnd = layoutManager.getPaddingEnd();
        }
    }

    /** The keyline's position in the list: its fraction of the size plus its offset, mirrored in reverse. */
    public int calculateKeyline(ParentAlignment alignment) {
        if (!reverseLayout) {
            int keyline = alignment.isFractionEnabled ? (int) (size * alignment.fraction) : 0;
            return keyline + alignment.offset;
        }
        if (alignment.isFractionEnabled) {
            return (int) (size * (1.0f - alignment.fraction)) - alignment.offset;
        }
        return size - alignment.offset;
    }

    /** An item whose pivot is at anchor stays at the list's start instead of the keyline. */
    public boolean isOutsideStart(int anchor, int keyline, ParentAlignment alignment) {
        if (isUnknown(maxEdge) || !stopsAtStart(alignment.edge)) {
            return false;
        }
        if (isLayoutComplete()) {
            return anchor + paddingStart <= maxEdge + keyline;
        }
        return isLayoutStartKnown() && !prefersKeyline(alignment);
    }

    /** An item whose pivot is at anchor stays at the list's end instead of the keyline. */
    public boolean isOutsideEnd(int anchor, int keyline, ParentAlignment alignment) {
        if (isUnknown(minEdge) || !stopsAtEnd(alignment.edge)) {
            return false;
        }
        if (isLayoutComplete()) {
            return anchor + (size - paddingEnd) >= minEdge + keyline;
        }
        return isLayoutStartKnown() && !prefersKeyline(alignment);
    }

    /**
     * Learns the edges of the end items and their pivots (an unknown side comes as the extreme
     * value) and derives both scroll limits from them.
     */
    public void update(int startEdge, int endEdge, int startAnchor, int endAnchor,
            ParentAlignment startAlignment, ParentAlignment endAlignment) {
        this.maxEdge = startEdge;
        this.minEdge = endEdge;
        int startKeyline = calculateKeyline(startAlignment);
        int endKeyline = calculateKeyline(endAlignment);
        if (isUnknown(maxEdge)) {
            maxScroll = Integer.MIN_VALUE;
        } else if (isOutsideStart(startAnchor, startKeyline, startAlignment)) {
            maxScroll = startEdge - paddingStart;
        } else if (!stopsAtStart(startAlignment.edge) || prefersKeyline(startAlignment)) {
            maxScroll = startAnchor - startKeyline;
        } else {
            maxScroll = 0;
        }
        if (isUnknown(minEdge)) {
            minScroll = Integer.MAX_VALUE;
        } else if (isOutsideEnd(endAnchor, endKeyline, endAlignment)) {
            minScroll = endEdge - (size - paddingEnd);
        } else if (!stopsAtEnd(endAlignment.edge) || prefersKeyline(endAlignment)) {
            minScroll = endAnchor - endKeyline;
        } else {
            minScroll = 0;
        }
    }

    /** Both end items lie within the list (or neither is known). */
    private boolean isLayoutComplete() {
        boolean startUnknown = isUnknown(maxEdge);
        boolean endUnknown = isUnknown(minEdge);
        if (startUnknown && endUnknown) {
            return true;
        }
        if (!reverseLayout) {
            return maxEdge <= paddingStart && (endUnknown || minEdge >= size - paddingEnd);
        }
        return minEdge >= size - paddingEnd && (startUnknown || maxEdge <= paddingStart);
    }

    private boolean isLayoutStartKnown() {
        return !reverseLayout ? !isUnknown(maxEdge) : !isUnknown(minEdge);
    }

    private static boolean prefersKeyline(ParentAlignment alignment) {
        return alignment.preferKeylineOverEdge || alignment.edge == ParentAlignment.Edge.NONE;
    }

    private boolean stopsAtStart(ParentAlignment.Edge edge) {
        return edge == ParentAlignment.Edge.MIN_MAX
                || edge == (reverseLayout ? ParentAlignment.Edge.MAX : ParentAlignment.Edge.MIN);
    }

    private boolean stopsAtEnd(ParentAlignment.Edge edge) {
        return edge == ParentAlignment.Edge.MIN_MAX
                || edge == (reverseLayout ? ParentAlignment.Edge.MIN : ParentAlignment.Edge.MAX);
    }
}
