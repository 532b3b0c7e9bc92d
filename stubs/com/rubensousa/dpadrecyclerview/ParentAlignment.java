package com.rubensousa.dpadrecyclerview;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): where the selected item of
 * a DpadRecyclerView is kept inside the list. The keyline lies at offset + fraction * size of the
 * list; edge tells which ends of the list may stop the item short of the keyline.
 */
public final class ParentAlignment {

    public enum Edge {
        /** The first item stays at the list's start rather than moving past it. */
        MIN,
        /** The last item stays at the list's end rather than moving past it. */
        MAX,
        /** Both ends stop the scroll. */
        MIN_MAX,
        /** The selected item is always kept at the keyline. */
        NONE
    }

    public final Edge edge;
    public final int offset;
    public final float fraction;
    public final boolean isFractionEnabled;
    public final boolean preferKeylineOverEdge;

    public ParentAlignment() {
        this(Edge.MIN_MAX, 0, 0.5f, true, false);
    }

    public ParentAlignment(Edge edge, int offset, float fraction, boolean isFractionEnabled, boolean preferKeylineOverEdge) {
        if (fraction < 0f || fraction > 1f) {
            throw new IllegalArgumentException("Fraction must be in [0, 1]: " + fraction);
        }
        this.edge = edge;
        this.offset = offset;
        this.fraction = fraction;
        this.isFractionEnabled = isFractionEnabled;
        this.preferKeylineOverEdge = preferKeylineOverEdge;
    }

    /**
     * Takes the given values except those whose bit is set in defaults: 1 edge (MIN_MAX), 2 offset
     * (0), 4 fraction (0.5), 8 fraction enabled (true), 16 keyline preferred over edge (false).
     */
    public ParentAlignment(Edge edge, int offset, float fraction, int defaults) {
        this((defaults & 1) != 0 ? Edge.MIN_MAX : edge,
                (defaults & 2) != 0 ? 0 : offset,
                (defaults & 4) != 0 ? 0.5f : fraction,
                true,
                false);
    }

    /** The keyline for a list of the given size and paddings. */
    public final int keyline(int size, int paddingStart, int paddingEnd) {
        int keyline = offset + paddingStart;
        if (isFractionEnabled) {
            keyline += (int) ((size - paddingStart - paddingEnd) * fraction);
        }
        return keyline;
    }

    public final boolean stopsAtMin() {
        return edge == Edge.MIN || edge == Edge.MIN_MAX;
    }

    public final boolean stopsAtMax() {
        return edge == Edge.MAX || edge == Edge.MIN_MAX;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParentAlignment)) {
            return false;
        }
        ParentAlignment that = (ParentAlignment) other;
        return edge == that.edge && offset == that.offset && Float.compare(fraction, that.fraction) == 0
                && isFractionEnabled == that.isFractionEnabled && preferKeylineOverEdge == that.preferKeylineOverEdge;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(edge, offset, fraction, isFractionEnabled, preferKeylineOverEdge);
    }
}
