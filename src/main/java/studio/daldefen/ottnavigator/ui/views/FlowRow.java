/*
 * Places children left to right and wraps to a new line when the next one would pass the inner
 * width, spacing lines by lineGap. onMeasure measures each visible child, then calls
 * layoutChildren with no action to get the content size; onLayout calls it again with a
 * FlowRowLayoutAction, so both passes use the same wrapping rules. Gone children are skipped, and
 * every child needs MarginLayoutParams, which the layout-params overrides supply.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.UiUtils;
import unnamed.FlowRowLayoutAction;
import unnamed.KotlinPair;

public final class FlowRow extends ViewGroup {

    public FlowRow(Context context) {
        this(context, null);
    }

    public FlowRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getLineGap() { return lineGap; }
    public final void setLineGap(int value) { lineGap = value; }

    /**
     * Vertical space between wrapped lines, 4 dp by default.
     */
    public int lineGap = UiUtils.dpToPx(4);

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width means no limit, so children are measured freely and never wrap.
        boolean horiz = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int planeGap = width - getPaddingLeft() - getPaddingRight();

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Each child is capped at the inner width minus its margins, and its height spec is
            // built from an unspecified parent size so it takes its own height.
            child.measure(horiz ? View.MeasureSpec.makeMeasureSpec(Math.max(0, planeGap - lp.leftMargin - lp.rightMargin), View.MeasureSpec.AT_MOST) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lp.height));
        }

        final KotlinPair<Integer, Integer> cursor = layoutChildren(width, horiz, null);
        // Padding is added back and resolveSize fits the result to the parent's spec.
        setMeasuredDimension(resolveSize((cursor.first + getPaddingLeft()) + getPaddingRight(), widthMeasureSpec),
                resolveSize((cursor.second + getPaddingTop()) + getPaddingBottom(), heightMeasureSpec));
    }

    // returns final measured <width,height> pair
    public final KotlinPair<Integer,Integer> layoutChildren(int width, boolean horiz, FlowRowLayoutAction layoutAction) {
        int planeGap = width - getPaddingLeft() - getPaddingRight();
        int lineHeight = 0;
        int maxWidth = 0;
        int width1 = 0;
        int height = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childW = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childH = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // width1 > 0 keeps at least one child per line even if it is too wide, and the
            // candidate's right margin may overflow. Example: inner width 100, line at 60, next
            // child 50 with right margin 4: 106 > 100, so it wraps.
            if (horiz && width1 > 0 && (width1 + childW) - lp.rightMargin > planeGap) {
                height += lineHeight + lineGap; // next line
                lineHeight = 0;
                width1 = 0;
            }

            if (layoutAction != null) {
                int left = lp.leftMargin + width1;
                int top = lp.topMargin + height;
                layoutAction.invoke(child, left, top);
            }

            // allocate width (continue current line)
            width1 += childW;
            // The last child's right margin is left out of the width, matching the wrap test.
            maxWidth = Math.max(maxWidth, width1 - lp.rightMargin); // take margin off count
            lineHeight = Math.max(lineHeight, childH);
        }
        // No gap follows the last line; with no visible children the result is (0, 0).
        return new KotlinPair<>(maxWidth, height + lineHeight);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean reverse = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The layout pass always wraps, and the action receives each child with its left and top
        // along with the RTL flag and bounds.
        layoutChildren(r - l, true, new FlowRowLayoutAction(reverse, r, l, this));
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        // Only margin params are accepted, since layoutChildren casts every child's params to
        // MarginLayoutParams.
        return lp instanceof ViewGroup.MarginLayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ViewGroup.MarginLayoutParams(layoutParams);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
