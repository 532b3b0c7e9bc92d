package com.rubensousa.dpadrecyclerview;

import android.view.View;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): which point of the
 * selected item is put on the list's keyline: offset + fraction * size of the item.
 */
public final class ChildAlignment {

    public final int offset;
    public final float fraction;
    public final boolean includePadding;
    public final boolean alignToBaseline;

    public ChildAlignment() {
        this(0, 0.5f, true, false);
    }

    public ChildAlignment(int offset, float fraction, boolean includePadding, boolean alignToBaseline) {
        if (fraction < 0f || fraction > 1f) {
            throw new IllegalArgumentException("Fraction must be in [0, 1]: " + fraction);
        }
        this.offset = offset;
        this.fraction = fraction;
        this.includePadding = includePadding;
        this.alignToBaseline = alignToBaseline;
    }

    /**
     * Takes the given values except those whose bit is set in defaults: 1 offset (0), 2 fraction
     * (0.5), 4 padding included (true).
     */
    public ChildAlignment(float fraction, int offset, int defaults, boolean alignToBaseline) {
        this((defaults & 1) != 0 ? 0 : offset,
                (defaults & 2) != 0 ? 0.5f : fraction,
                true,
                alignToBaseline);
    }

    /** The anchor of the child along the list's axis, in the list's coordinates. */
    public final int anchor(View child, boolean vertical) {
        int start = vertical ? child.getTop() : child.getLeft();
        int size = vertical ? child.getHeight() : child.getWidth();
        if (!includePadding) {
            int padStart = vertical ? child.getPaddingTop() : child.getPaddingLeft();
            int padEnd = vertical ? child.getPaddingBottom() : child.getPaddingRight();
            start += padStart;
            size -= padStart + padEnd;
        }
        return start + offset + (int) (size * fraction);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChildAlignment)) {
            return false;
        }
        ChildAlignment that = (ChildAlignment) other;
        return offset == that.offset && Float.compare(fraction, that.fraction) == 0
                && includePadding == that.includePadding && alignToBaseline == that.alignToBaseline;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(offset, fraction, includePadding, alignToBaseline);
    }
}
