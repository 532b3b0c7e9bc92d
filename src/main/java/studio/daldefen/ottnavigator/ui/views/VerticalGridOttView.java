/*
 * Leanback vertical grid that scrolls only vertically: touch moves are shifted back to their
 * starting x, flings lose their horizontal speed, and horizontal scrolling is reported as
 * impossible.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.leanback.widget.VerticalGridView;

public final class VerticalGridOttView extends VerticalGridView {
    public float downX;
    public float downY;

    public VerticalGridOttView(Context context, AttributeSet attrs) {
        // Passes flags 4; bit 2 is clear, so attrs are kept.
        this(context, attrs, 4);
    }

    public VerticalGridOttView(Context context, AttributeSet attrs, int flags) {
        // When bit 2 of flags is set, the attributes are dropped and the grid is built with null
        // attrs.
        super(context, (flags & 2) != 0 ? null : attrs, 0);
    }

    // Locks gestures to the vertical axis by cancelling any horizontal movement
    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getAction();
        // ACTION_DOWN records the start point.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                float x = e.getX();
                // A move that changes y by less than 1 px is consumed without reaching the grid,
                // so sideways-only drags do nothing.
                if (Math.abs(e.getY() - downY) < 1f) {
                    return true;
                }
                if (Math.abs(x - downX) > 0f) {
                    // The event is shifted in place so its x equals the down x, for example down
                    // at 50 and move at 80 gives an offset of -30, then it is dispatched and
                    // reported as consumed.
                    e.offsetLocation(downX - x, 0f);
                    super.dispatchTouchEvent(e);
                    return true;
                }
            }
        } else {
            this.downX = e.getX();
            this.downY = e.getY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final boolean fling(int x, int y) {
        // Horizontal fling velocity is replaced with 0.
        return super.fling(0, y);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Reports that no horizontal scroll is possible in either direction.
        return false;
    }
}
