package com.rubensousa.dpadrecyclerview.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.ChildAlignment;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): the layout manager of a
 * DpadRecyclerView. Lays out a list or grid like GridLayoutManager and scrolls a focused item so
 * that its child anchor meets the parent keyline, stopping at the ends that the edge names.
 */
public class PivotLayoutManager extends GridLayoutManager {

    public ParentAlignment parentAlignment = new ParentAlignment();
    public ChildAlignment childAlignment = new ChildAlignment();
    public boolean scrollEnabled = true;
    public boolean smoothFocusChanges = true;

    public PivotLayoutManager(Context context, int spanCount, int orientation) {
        super(context, Math.max(1, spanCount), orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    /** How far the list must scroll to put child on the keyline, within the edges' limits. */
    public int alignmentDelta(View child) {
        boolean vertical = getOrientation() == RecyclerView.VERTICAL;
        int size = vertical ? getHeight() : getWidth();
        int padStart = vertical ? getPaddingTop() : getPaddingLeft();
        int padEnd = vertical ? getPaddingBottom() : getPaddingRight();
        int delta = childAlignment.anchor(child, vertical) - parentAlignment.keyline(size, padStart, padEnd);
        int count = getItemCount();
        if (delta < 0 && parentAlignment.stopsAtMin()) {
            View first = findViewByPosition(0);
            if (first != null) {
                int firstStart = vertical ? getDecoratedTop(first) : getDecoratedLeft(first);
                delta = Math.max(delta, Math.min(0, firstStart - padStart));
            }
        }
        if (delta > 0 && parentAlignment.stopsAtMax() && count > 0) {
            View last = findViewByPosition(count - 1);
            if (last != null) {
                int lastEnd = vertical ? getDecoratedBottom(last) : getDecoratedRight(last);
                delta = Math.min(delta, Math.max(0, lastEnd - (size - padEnd)));
            }
        }
        return delta;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate,
            boolean focusedChildVisible) {
        int delta = alignmentDelta(child);
        if (delta == 0) {
            return false;
        }
        boolean vertical = getOrientation() == RecyclerView.VERTICAL;
        if (immediate || !smoothFocusChanges) {
            parent.scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
        } else {
            parent.smoothScrollBy(vertical ? 0 : delta, vertical ? delta : 0);
        }
        return true;
    }
}
