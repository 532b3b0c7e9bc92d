/*
 * Routes the typed nested-scroll callbacks that androidx delivers to the interface's own abstract
 * methods, so an implementing view writes only those. Each default method passes its arguments
 * through unchanged; the untyped callbacks inherited from the older NestedScrollingParent are not
 * covered and remain for the implementer.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent3;

/**
 * A nested scrolling parent under the names that its views implement: the typed callbacks of
 * androidx's NestedScrollingParent2/3 (type 0 touch, 1 fling) hand on to them.
 */
public interface NestedScrollHost extends NestedScrollingParent3 {
    boolean canStartNestedScroll(View child, View target, int axes, int type);

    void startNestedScroll(View child, View target, int axes, int type);

    /**
     * consumed is the caller's two-slot array; writing the pixels taken on x and y into it tells
     * the child how much of dx and dy remains.
     */
    void consumePreScroll(View target, int dx, int dy, int[] consumed, int type);

    void afterNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Like afterNestedScroll, but NestedScrollingParent3 expects the parent to add into consumed
     * what it took of the unconsumed distance.
     */
    void afterNestedScrollConsuming(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                    int type, int[] consumed);

    /**
     * Takes type before target, the reverse of onStopNestedScroll; the default below swaps them.
     */
    void stopNestedScroll(int type, View target);

    @Override
    default boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return canStartNestedScroll(child, target, axes, type);
    }

    @Override
    default void onNestedScrollAccepted(View child, View target, int axes, int type) {
        startNestedScroll(child, target, axes, type);
    }

    @Override
    default void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        consumePreScroll(target, dx, dy, consumed, type);
    }

    @Override
    default void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        afterNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * This is the NestedScrollingParent3 overload; the one without consumed comes from
     * NestedScrollingParent2.
     */
    @Override
    default void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type,
                                int[] consumed) {
        afterNestedScrollConsuming(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    default void onStopNestedScroll(View target, int type) {
        stopNestedScroll(type, target);
    }
}
