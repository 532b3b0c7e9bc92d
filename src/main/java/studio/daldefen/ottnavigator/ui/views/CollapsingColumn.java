/*
 * Slides all children of a vertical column up by one shared offset while a nested-scrolling
 * descendant scrolls, so the head (first child) leaves view and the body (last child) fills the
 * space. Collapsing works only while enabled, attached and in touch mode, and updateActiveState
 * recomputes that on each change. Pre-scroll events move the offset within 0..range, range being
 * head height plus extraHeight. stopNestedScroll posts settleRunnable after a delay, and settle
 * animates a nearly open or nearly closed head to the nearer end.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import unnamed.UiUtils;
import unnamed.DispatchRunnable11;
import unnamed.MultiTaskRunnable;
import unnamed.MathUtils;
import unnamed.NestedScrollHost;
import unnamed.NestedScrollState;
import unnamed.VerticalScrollable;

/** Vertical column whose head slides out of view under nested scrolling while in touch mode. */
public final class CollapsingColumn extends LinearLayout implements NestedScrollHost {

    public CollapsingColumn(Context context) {
        this(context, null);
    }

    public CollapsingColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation is needed because the head sits above the body and the offset moves
        // children along Y only.
        setOrientation(VERTICAL);
    }

    /** Enables the collapsing behavior. The initial value is false */
    public final boolean getCollapsing() { return collapsing; }
    public final void setCollapsing(boolean value) {
        if (collapsing == value)
            return;
        collapsing = value;
        updateActiveState();
    }

    /**
     * Raw flag behind getCollapsing; writing it directly skips updateActiveState, so active would
     * not follow it.
     */
    public boolean collapsing;

    /**
     * Result of the last updateActiveState; getRange returns 0 while it is false, which pins the
     * offset at 0.
     */
    public boolean active;

    public final void updateActiveState() {
        // Touch mode is part of the condition, so leaving touch mode (for example by a key press)
        // expands the head through touchModeListener.
        boolean next = collapsing && isAttachedToWindow() && isInTouchMode();
        if (next == active)
            return;
        active = next;

        // When turning inactive the range is already 0, so applyOffset clamps to 0 and clears
        // every child's translation; requestLayout then lets onLayout drop the clip and onMeasure
        // drop the body's extra height.
        if (!active)
            applyOffset(0);
        requestLayout();
    }

    /** Provider of extra height that is added to the collapse range */
    public final Function0<Integer> getExtraOf() { return extraOf; }
    public final void setExtraOf(Function0<Integer> value) { extraOf = value; }

    public Function0<Integer> extraOf;

    /**
     * Value of extraOf cached at the last layout, read by getRange and onMeasure.
     */
    public int extraHeight;

    /** Current offset of the header, in px. It is 0 if !active and 0..range if active */
    public final int getOffset() { return offset; }
    public static final int INITIAL_OFFSET = 0;
    public int offset = INITIAL_OFFSET;

    public final void applyOffset(int newOffset) {
        int max = Math.max(0, getRange());
        newOffset = MathUtils.clamp(newOffset, 0, max);

        float currentTranslation = 0f;
        View header = getHead();
        if (header != null)
            currentTranslation = header.getTranslationY();

        // Both checks are needed: the stored offset can match while the head's translation
        // differs, and then the translations are rewritten.
        if (newOffset == offset && -(float) newOffset == currentTranslation)
            return; // nothing to change

        offset = newOffset;
        // Example: range 120 and applyOffset(150) clamps to 120, sets atRange and collapsed, and
        // translates every child by -120.
        atRange = offset > 0 && offset == getRange();
        collapsed = offset > 0;

        int endPosition = -offset;
        for (int i = 0, count = getChildCount(); i < count; i++)
            getChildAt(i).setTranslationY(endPosition);
    }

    // whether the head is fully collapsed, so that it stays collapsed when the range changes
    public boolean atRange;

    /** Whether the head is moved up at all (offset above 0); a content reset expands it again. */
    public boolean collapsed;

    private View getHead() { return getChildAt(0); }
    private View getBody() { return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null; }
    /**
     * 0 when inactive or without children, otherwise head height plus extraHeight, e.g. 96 + 24 =
     * 120.
     */
    private int getRange() { return active ? (getHead() != null ? getHead().getHeight() : 0) + extraHeight : 0; }

    /**
     * Axes of the current touch and non-touch nested scrolls; any nonzero value means a scroll is
     * in progress and blocks settling.
     */
    public final NestedScrollState scrollState = new NestedScrollState();

    public final Rect tempRect = new Rect();

    // re-evaluates the active state whenever touch mode changes
    public final ViewTreeObserver.OnTouchModeChangeListener touchModeListener = (boolean isInTouchMode) -> {
        updateActiveState();
    };

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
        updateActiveState();
    }

    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(settleRunnable);
        if (animator != null)
            animator.cancel();

        ViewTreeObserver avt = getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, so only a live one is used.
        if (!avt.isAlive())
            avt = null;
        if (avt != null)
            avt.removeOnTouchModeChangeListener(touchModeListener);

        super.onDetachedFromWindow();
    }

    @Override
    public int getNestedScrollAxes() {
        return scrollState.touchAxes | scrollState.nonTouchAxes;
    }

    @Override
    public final boolean canStartNestedScroll(View child, View target, int axes, int type) {
        return active && (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void consumePreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // dy > 0 collapses the head; dy < 0 is taken here before the target scrolls, so the head
        // expands first.
        if (!active || dy == 0) return;

        if (dy > 0) {
            VerticalScrollable targetScroll = target instanceof VerticalScrollable ? (VerticalScrollable) target : null;
            // When a scrollable target is already at its bottom, further collapsing is refused if
            // its remaining content fits in its visible part.
            boolean atBottom = targetScroll != null && !target.canScrollVertically(1);
            if (atBottom) {
                int w = target.getWidth(), h = target.getHeight();
                Rect r = tempRect;
                r.set(0, 0, w, h);
                offsetDescendantRectToMyCoords(target, r);

                // gap is how far the target, shifted up by offset, still reaches below this
                // column: bottom 900, offset 40 and height 800 give 60.
                int gap = r.bottom - offset - getHeight();
                if (gap < 0) gap = 0;
                int extra = targetScroll.computeVerticalScrollRange() - targetScroll.computeVerticalScrollOffset();
                if (extra <= target.getHeight() - gap) {
                    return; // the remaining content of the target already fits on screen
                }
            }
        }

        // Example: offset 50, range 120 and dy 100 give newOffset 120 and consumedY 70, leaving 30
        // for the target.
        int newOffset = MathUtils.clamp(offset + dy, 0, getRange());
        int consumedY = newOffset - offset;
        if (consumedY != 0) {
            applyOffset(newOffset);
            consumed[1] += consumedY;
        }
    }

    @Override
    public final void afterNestedScrollConsuming(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {}

    @Override
    public final void afterNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {}

    @Override
    public final void startNestedScroll(View child, View target, int axes, int type) {
        // Type 1 is the non-touch (fling) type; each type keeps its own axes, so stopping one
        // leaves the other in progress.
        if (type == 1)
            scrollState.nonTouchAxes = axes;
        else
            scrollState.touchAxes = axes;
        // A new scroll cancels the pending settle and any snap animation so they do not fight the
        // user's scroll.
        removeCallbacks(settleRunnable);
        if (animator != null)
            animator.cancel();
    }

    /** Runs the delayed settle of the given column. */
    public static void settle(CollapsingColumn column) {
        settleColumn(column);
    }

    /** Re-applies the offset against the current range. */
    public static void applyRange(CollapsingColumn column) {
        // Clamping keeps the range itself, so this fully collapses the head and sets atRange
        // whenever the range is above 0.
        column.applyOffset(column.getRange());
    }

    private static void settleColumn(CollapsingColumn column) {
        int range = column.getRange();
        if (!column.active || range <= 0)
            return;

        NestedScrollState scroll = column.scrollState;
        boolean vertScrolling = (scroll.touchAxes | scroll.nonTouchAxes) != 0;
        if (vertScrolling) return; // only settle while no nested scroll is in progress

        int snapBase = UiUtils.dpToPx(20);
        // Example: if dpToPx(20) gives 40 and range is 200, offset 30 animates to 0, offset 170
        // animates to 200, and offsets 0, 100 and 200 stay put.
        boolean snapToTop = 1 <= column.offset && column.offset <= snapBase;

        int target = snapToTop ? 0 : range;
        int otherLimit = range - UiUtils.dpToPx(20);
        if (column.offset == 0 || (!snapToTop && !(otherLimit <= column.offset && column.offset < range)))
            return; //nothing to do

        if (column.animator != null) column.animator.cancel();
        ValueAnimator a = ValueAnimator.ofInt(column.offset, target);
        a.setDuration(120);
        // Each frame goes through applyOffset, so clamping and atRange stay correct if the range
        // shrinks mid-animation.
        a.addUpdateListener(it2 -> column.applyOffset((int) it2.getAnimatedValue()));
        a.start();
        column.animator = a;
    }

    public ValueAnimator animator;

    public final DispatchRunnable11 settleRunnable = new DispatchRunnable11(2, this);

    @Override
    public final void stopNestedScroll(int type, View target) {
        if (type == 1)
            scrollState.nonTouchAxes = 0;
        else
            scrollState.touchAxes = 0;

        removeCallbacks(settleRunnable);
        // Removing first restarts the 150 ms delay instead of queueing a second run.
        postDelayed(settleRunnable, 150);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // While active, children are clipped to this view's bounds so the translated head does not
        // draw above it; null clears the clip.
        Rect newBounds = active ? new Rect(0, 0, r - l, b - t) : null;
        setClipBounds(newBounds);

        int newExtraHeight = 0;
        if (active && extraOf != null) {
            newExtraHeight = extraOf.invoke();
        }
        if (newExtraHeight != extraHeight) {
            extraHeight = newExtraHeight;
            post(new MultiTaskRunnable(1, this));
        }

        // Example: a fully collapsed 100 px head that grows to 140 gets offset 140 and stays
        // collapsed; a head that shrinks below the offset pulls it back into range.
        if (offset > getRange() || (atRange && offset != getRange())) {
            applyOffset(getRange());
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View body = getBody();
        if (body == null || !active)
            return;

        // The body gets the column's own height plus extraHeight, so once the head slides away the
        // body still reaches the bottom.
        int minHeight = getMeasuredHeight() + extraHeight;
        if (body.getMeasuredHeight() != minHeight)
            body.measure(View.MeasureSpec.makeMeasureSpec(body.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // These single-type callbacks route to the typed ones with type 0, the touch type.
        consumePreScroll(target, dx, dy, consumed, 0);
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {}

    @Override
    public final void onNestedScrollAccepted(View child, View target, int axes) {
        startNestedScroll(child, target, axes, 0);
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes) {
        return canStartNestedScroll(child, target, axes, 0);
    }

    @Override
    public final void onStopNestedScroll(View target) {
        stopNestedScroll(0, target);
    }

}
