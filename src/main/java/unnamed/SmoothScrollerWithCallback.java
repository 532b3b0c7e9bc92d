/*
 * Scrolls a RecyclerView smoothly to a target position, then aligns a chosen child view of the
 * target using PivotAligner and reports the outcome through ScrollCallback. The PivotHelper owner
 * supplies the layout direction, orientation and speed factor. When the scroll stops, onStop
 * reports the reached view or position unless another scroll is pending, and it calls
 * onScrollFinished in either case.
 */
package unnamed;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollerWithCallback extends ScrollSmoothingLayoutManager {
    public final RecyclerView recyclerView;
    public final int childViewId;
    public final PivotAligner aligner;
    public final ScrollCallback callback;

    public interface ScrollCallback {
        void onScrollTo(int index);
        void onScrollFinished();
        void onScrollToView(int index, View view);
    }

    public SmoothScrollerWithCallback(RecyclerView owner, int index, int childViewId, PivotHelper lookup, PivotAligner helper, ScrollCallback status) {
        super(owner, lookup);
        this.recyclerView = owner;
        this.childViewId = childViewId;
        this.aligner = helper;
        this.callback = status;
        setTargetPosition(index);
    }

    /**
     * Gives only a direction. It compares the target with the layout position of the first
     * attached child and returns -1 when the target lies before it, or after it in a reversed
     * layout. It puts that sign on x for horizontal layouts and on y otherwise. For example,
     * target 10 with first child 4, not reversed, gives +1.
     */
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        float f;
        if (getChildCount() == 0) {
            return null;
        }
        View _child = this.recyclerView.getChildAt(0);
        if (_child == null) {
            Failures.fail("Required value was null.");
            return null;
        }
        PivotHelper lookup = this.owner;
        lookup.getClass();
        int position = PivotHelper.getLayoutPosition(_child);
        if (lookup.isReversedLayout() ? targetPosition > position : targetPosition < position) {
            f = -1.0f;
        } else {
            f = 1.0f;
        }
        return lookup.config.isHorizontal() ? new PointF(f, 0.0f) : new PointF(0.0f, f);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScrollCallback status = this.callback;
        // While scrollPending is set, the target is not reported. Otherwise an attached target
        // view is passed along with its position, and a position that is not attached but is >= 0
        // is reported by index alone.
        if (!this.scrollPending) {
            int i = getTargetPosition();
            View view = findViewByPosition(i);
            if (view != null) {
                status.onScrollToView(i, view);
            } else if (i >= 0) {
                status.onScrollTo(i);
            }
        }
        status.onScrollFinished();
    }

    /**
     * Once the target view is laid out, the offset needed to align the child identified by
     * childViewId becomes one final decelerating step. A zero offset leaves the action unchanged.
     */
    @Override
    public final void onTargetFound(View child, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        PivotAligner helper = this.aligner;
        View findChildView = helper.findChildView(this.childViewId, child);
        int calculateOffset = helper.calculateOffset(child, findChildView);
        if (calculateOffset == 0) {
            return;
        }
        boolean horizontal = this.owner.config.isHorizontal();
        int i = 0;
        // Vertical layouts scroll along y instead of x
        if (!horizontal) {
            i = calculateOffset;
            calculateOffset = 0;
        }
        // Takes the Euclidean length of (dx, dy); since one component is zero, it equals the
        // absolute offset. For example, an offset of -120 gives 120 px for the deceleration time.
        int sqrt = (int) Math.sqrt((i * i) + (calculateOffset * calculateOffset));
        int k = calculateTimeForDeceleration(sqrt);
        Interpolator interpolator = mDecelerateInterpolator;
        action.update(calculateOffset, i, k, interpolator);
    }

    /**
     * Multiplies the base per-pixel value by the configured speed factor; a factor of 2 doubles
     * it.
     */
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        float f = this.owner.config.speedFactor;
        return super.calculateSpeedPerPixel(metrics) * f;
    }
}
