/*
 * A RecyclerView whose horizontal scrolling is handed to scrollHandler. Mouse or trackpad scroll
 * events, horizontal touch drags and flings each become a pixel delta for scrollHandler, which
 * returns whether the rows must be redrawn. If so, invalidateRows refreshes each visible
 * GuideProgramView and calls onRowsInvalidated. onInterceptTouchEvent decides when a gesture
 * becomes a horizontal drag. onTouchEvent feeds the drag and starts a fling through the
 * OverScroller and FlingRunnable. Gestures not claimed as drags get RecyclerView's own handling.
 */
package unnamed;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeScrollRecyclerView extends RecyclerView {

    /**
     * Takes a pixel delta as a Float and must return a non-null Boolean; true triggers
     * invalidateRows.
     */
    public final MultiActionFunction scrollHandler;

    public Action<UnitObject> onRowsInvalidated;

    public final int touchSlop;
    public final int minFlingVelocity;
    public final OverScroller scroller;
    public final FlingRunnable flingRunnable;

    public int flingOffset;

    public boolean dragging;
    public float downX;
    public float downY;
    public float lastX;
    public VelocityTracker velocityTracker;

    public final Action<UnitObject> getOnRowsInvalidated() {
        return onRowsInvalidated;
    }

    public final void setOnRowsInvalidated(final Action<UnitObject> listener) {
        onRowsInvalidated = listener;
    }

    public SwipeScrollRecyclerView(final Context context, final MultiActionFunction scrollHandler) {
        super(context);
        this.scrollHandler = scrollHandler;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new OverScroller(context);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setItemAnimator(null);
        flingRunnable = new FlingRunnable(0, this);
    }

    @Override
    public final boolean onGenericMotionEvent(final MotionEvent event) {
        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER) && event.getAction() == MotionEvent.ACTION_SCROLL) {
            float hScroll = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
            final float vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            boolean shift = (event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0;
            // With shift held and no horizontal axis value, vertical wheel motion scrolls
            // horizontally with its sign flipped. One unit is 64 dp, so vScroll 1.0 at density 2
            // sends -128 px.
            if (hScroll == 0) {
                hScroll = shift ? -vScroll : 0;
            }
            if (hScroll != 0) {
                final Float valueOf = Float.valueOf(hScroll * 64 * getResources().getDisplayMetrics().density);
                final Boolean result = (Boolean) scrollHandler.invoke(valueOf);
                if (result.booleanValue()) {
                    invalidateRows();
                }
                return true;
            }
        }
        super.onGenericMotionEvent(event);
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture stops any running fling and starts a fresh velocity track.
                scroller.forceFinished(true);
                downX = ev.getX();
                downY = ev.getY();
                lastX = ev.getX();
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                final float absXdiff = Math.abs(ev.getX() - downX);
                // A drag starts once horizontal travel passes the slop and exceeds vertical
                // travel. With slop 16, moving 20 px across and 5 down starts one; 20 across and
                // 25 down does not. lastX is reset so the first delta excludes the slop, and the
                // parent is told not to intercept.
                if (!dragging && absXdiff > touchSlop) {
                    if (absXdiff > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                        lastX = ev.getX();
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
            }
        }
        // While dragging, true routes the rest of the gesture to onTouchEvent.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        boolean invalidateRows;
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Previous minus current x, so moving the finger left is positive: lastX 300 to x
                // 280 sends 20.
                final Float valueOf = Float.valueOf(lastX - ev.getX());
                final Boolean result = (Boolean) scrollHandler.invoke(valueOf);
                invalidateRows = result.booleanValue();
                if (invalidateRows) {
                    invalidateRows();
                }
                lastX = ev.getX();
                return true;
            // CANCEL is handled like UP, so a cancelled drag can still fling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                }
                float velocityX;
                if (velocityTracker != null) {
                    velocityX = velocityTracker.getXVelocity();
                } else {
                    velocityX = 0;
                }
                dragging = false;
                // Velocity is pixels per second. It is negated so the fling runs the same way as
                // the drag deltas, with x unbounded and y fixed at 0.
                if (Math.abs(velocityX) > minFlingVelocity) {
                    flingOffset = 0;
                    final int startX = 0;
                    final int startY = 0;
                    final int flingVelocityX = -(int) velocityX;
                    final int flingVelocityY = 0;
                    final int minX = Integer.MIN_VALUE;
                    final int maxX = Integer.MAX_VALUE;
                    final int minY = 0;
                    final int maxY = 0;
                    scroller.fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY);
                    postOnAnimation(flingRunnable);
                }
            }
            // UP and CANCEL fall through here, so every event during a drag is consumed.
            default:
                return true;
        }
    }

    // Refreshes the program views of all visible rows and notifies the listener.
    public final void invalidateRows() {
        // Children without a view tagged with the GuideProgramView class are skipped. The listener
        // still runs when there are no children.
        int i = 0;
        int childCount = getChildCount();
        if (childCount > 0) {
            while (true) {
                final View child = getChildAt(i);
                final GuideProgramView guideProgramView = (GuideProgramView) child.findViewWithTag(GuideProgramView.class);
                if (guideProgramView != null) {
                    guideProgramView.updateContentDescription();
                }
                if (guideProgramView != null) {
                    guideProgramView.invalidate();
                }
                if (++i >= childCount) {
                    break;
                }
            }
        }
        final Action<UnitObject> listener = onRowsInvalidated;
        if (listener != null) {
            listener.invoke();
        }
    }
}
