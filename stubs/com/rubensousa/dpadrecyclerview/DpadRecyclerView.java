package com.rubensousa.dpadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

/*
 * Stand-in for the dpadrecyclerview library (not served by a registry): a RecyclerView for the
 * D-pad. It keeps a selected position, moves it with the arrow keys one item (or one row of a
 * grid) at a time, keeps the selected item on the alignment keyline and tells listeners of each
 * new selection. Only the members that the project calls.
 */
public class DpadRecyclerView extends RecyclerView {

    public final PivotLayoutManager pivotLayoutManager;
    private final ArrayList<OnViewHolderSelectedListener> selectionListeners = new ArrayList<>();
    private OnKeyInterceptListener keyInterceptListener;
    private int selectedPosition = NO_POSITION;
    private int pendingFocusPosition = NO_POSITION;
    private float smoothScrollSpeedFactor = 1f;
    private int smoothScrollMaxPendingMoves = 10;

    public DpadRecyclerView(Context context) {
        this(context, null, 0);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's android:orientation, as the library reads it; vertical without one.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        pivotLayoutManager = new PivotLayoutManager(context, 1, a.getInt(0, VERTICAL));
        a.recycle();
        setLayoutManager(pivotLayoutManager);
        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /** Kotlin's defaults constructor: bit 2 drops attrs, bit 4 drops defStyleAttr. */
    public DpadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defaults, Object marker) {
        this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }

    public final PivotLayoutManager getPivotLayoutManager() {
        return pivotLayoutManager;
    }

    /** This stand-in never wraps around at the ends of its list. */
    public final LoopDirection getLoopDirection() {
        return LoopDirection.NONE;
    }

    public final int getOrientation() {
        return pivotLayoutManager.getOrientation();
    }

    public final void setOrientation(int orientation) {
        pivotLayoutManager.setOrientation(orientation);
    }

    public final int getSpanCount() {
        return pivotLayoutManager.getSpanCount();
    }

    public final void setSpanCount(int spanCount) {
        pivotLayoutManager.setSpanCount(Math.max(1, spanCount));
    }

    public final ParentAlignment getParentAlignment() {
        return pivotLayoutManager.parentAlignment;
    }

    public final ChildAlignment getChildAlignment() {
        return pivotLayoutManager.childAlignment;
    }

    /** Sets both alignments and moves the selected item onto the new keyline. */
    public final void setAlignments(ParentAlignment parent, ChildAlignment child, boolean smooth) {
        pivotLayoutManager.parentAlignment = parent;
        pivotLayoutManager.childAlignment = child;
        View selected = selectedPosition == NO_POSITION ? null : pivotLayoutManager.findViewByPosition(selectedPosition);
        if (selected != null) {
            int delta = pivotLayoutManager.alignmentDelta(selected);
            boolean vertical = getOrientation() == VERTICAL;
            if (smooth) {
                smoothScrollBy(vertical ? 0 : delta, vertical ? delta : 0);
            } else {
                scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
            }
        } else {
            requestLayout();
        }
    }

    public final void setScrollEnabled(boolean enabled) {
        pivotLayoutManager.scrollEnabled = enabled;
    }

    public final void setSmoothFocusChangesEnabled(boolean enabled) {
        pivotLayoutManager.smoothFocusChanges = enabled;
    }

    public final void setSmoothScrollSpeedFactor(float factor) {
        smoothScrollSpeedFactor = factor;
    }

    public final void setSmoothScrollMaxPendingMoves(int moves) {
        smoothScrollMaxPendingMoves = Math.max(1, moves);
    }

    public final void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        keyInterceptListener = listener;
    }

    public final void addOnViewHolderSelectedListener(OnViewHolderSelectedListener listener) {
        selectionListeners.add(listener);
    }

    public final void removeOnViewHolderSelectedListener(OnViewHolderSelectedListener listener) {
        selectionListeners.remove(listener);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects position, scrolling to it first when it isn't laid out, and focuses it if the list has focus. */
    public final void setSelectedPosition(int position) {
        if (position < 0 || getAdapter() == null || position >= getAdapter().getItemCount()) {
            return;
        }
        View view = pivotLayoutManager.findViewByPosition(position);
        if (view == null) {
            pendingFocusPosition = position;
            scrollToPosition(position);
            post(this::focusPending);
        } else if (hasFocus()) {
            view.requestFocus();
        } else {
            pivotLayoutManager.requestChildRectangleOnScreen(this, view, new android.graphics.Rect(), true, false);
        }
        select(position);
    }

    private void focusPending() {
        int position = pendingFocusPosition;
        pendingFocusPosition = NO_POSITION;
        View view = position == NO_POSITION ? null : pivotLayoutManager.findViewByPosition(position);
        if (view != null && hasFocus()) {
            view.requestFocus();
        }
    }

    private void select(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (int i = selectionListeners.size() - 1; i >= 0; i--) {
            // This stub always reports a sub-position of 0. The library reports the selected
            // sub-position for items that have sub-positions.
            selectionListeners.get(i).onViewHolderSelected(this, holder, position, 0);
        }
    }

    /** The focus goes to the selected row (the list keeps it while a selected row is still to be laid out), else the first. */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, android.graphics.Rect previouslyFocusedRect) {
        View selected = selectedPosition == NO_POSITION ? null : pivotLayoutManager.findViewByPosition(selectedPosition);
        if (selected != null) {
            return selected.requestFocus(direction, previouslyFocusedRect);
        }
        return pendingFocusPosition == NO_POSITION && super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            select(position);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyInterceptListener != null && keyInterceptListener.onInterceptKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The position that a D-pad move in direction reaches, or NO_POSITION when it leaves the list. */
    public final int nextPosition(int from, int direction) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || from == NO_POSITION) {
            return NO_POSITION;
        }
        boolean vertical = getOrientation() == VERTICAL;
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int span = getSpanCount();
        int along;
        int across;
        switch (direction) {
            case View.FOCUS_DOWN:
                along = vertical ? 1 : 0;
                across = vertical ? 0 : 1;
                break;
            case View.FOCUS_UP:
                along = vertical ? -1 : 0;
                across = vertical ? 0 : -1;
                break;
            case View.FOCUS_RIGHT:
                along = vertical ? 0 : (rtl ? -1 : 1);
                across = vertical ? (rtl ? -1 : 1) : 0;
                break;
            case View.FOCUS_LEFT:
                along = vertical ? 0 : (rtl ? 1 : -1);
                across = vertical ? (rtl ? 1 : -1) : 0;
                break;
            default:
                return NO_POSITION;
        }
        int next;
        if (along != 0) {
            next = from + along * span;
        } else {
            int column = from % span;
            if (column + across < 0 || column + across >= span) {
                return NO_POSITION;
            }
            next = from + across;
        }
        return next >= 0 && next < adapter.getItemCount() ? next : NO_POSITION;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View child = focused == null ? null : findContainingItemView(focused);
        int from = child == null ? selectedPosition : getChildAdapterPosition(child);
        int next = nextPosition(from, direction);
        if (next == NO_POSITION) {
            return super.focusSearch(focused, direction);
        }
        View target = pivotLayoutManager.findViewByPosition(next);
        if (target != null) {
            View inner = FocusFinder.getInstance().findNextFocus(this, focused, direction);
            return inner != null && findContainingItemView(inner) == target ? inner : target;
        }
        setSelectedPosition(next);
        return focused;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // The speed factor lengthens (below 1) or shortens the scroll; moves queue up to the given limit.
        int limit = smoothScrollMaxPendingMoves;
        super.smoothScrollBy(dx, dy, null, smoothScrollSpeedFactor <= 0f ? UNDEFINED_DURATION
                : Math.max(1, Math.min(limit * 250, (int) (250 / smoothScrollSpeedFactor))));
    }
}
