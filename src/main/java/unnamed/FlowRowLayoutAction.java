/*
 * Places one child of a FlowRow at a given x and y inside the row's padding, mirroring the
 * horizontal position when the row is right-to-left.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.FlowRow;

public final class FlowRowLayoutAction implements TripleHandler {
    public final boolean rtl;
    public final int totalWidth;
    public final int offset;
    public final FlowRow row;

    public FlowRowLayoutAction(boolean z, int i, int i2, FlowRow flowRow) {
        this.rtl = z;
        this.totalWidth = i;
        this.offset = i2;
        this.row = flowRow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int left;
        View view = (View) obj;
        int y = (Integer) obj3;
        int x = (Integer) obj2;
        boolean rightToLeft = this.rtl;
        View rowView = this.row;
        // RTL example: totalWidth 500, offset 20, paddingRight 10, x 30 and child width 100 give
        // left = 500 - 20 - 10 - 30 - 100 = 340; LTR with paddingLeft 10 and x 30 gives left 40.
        if (rightToLeft) {
            left = ((this.totalWidth - this.offset) - rowView.getPaddingRight()) - x - view.getMeasuredWidth();
        } else {
            left = rowView.getPaddingLeft() + x;
        }
        int paddingTop = rowView.getPaddingTop() + y;
        view.layout(left, paddingTop, view.getMeasuredWidth() + left, rowView.getPaddingTop() + y + view.getMeasuredHeight());
        return UnitObject.INSTANCE;
    }
}
