/*
 * Groups the collaborators that a PivotLayoutManager needs for pivot handling, and holds the
 * current pivot state and focus strategy. The constructor stores the layout manager, StreamState,
 * LayoutSizes, PivotHelper, LayoutScroller and PivotAligner. It then builds a PivotState and a
 * DefaultFocusStrategy that share the same PivotHelper, and the strategy also gets the
 * StreamState. The strategy field starts as that default and can be replaced, while
 * defaultStrategy keeps the original.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

/**
 * Keeps track of the current pivot state and pivot strategy
 */
public final class DpadPivotController {

    public final PivotLayoutManager layoutManager;
    public final PivotAligner alignment;
    public final LayoutScroller scroller;
    public final StreamState pivotProvider;
    public final LayoutSizes sizeProvider;
    public final PivotHelper pivotCalculator;
    public final PivotState state;
    public final DefaultFocusStrategy defaultStrategy;
    public FocusSearchStrategy strategy;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public RecyclerView recyclerView;

    public DpadPivotController(
            PivotLayoutManager layoutManager,
            StreamState pivotProvider,
            LayoutSizes sizeProvider,
            PivotHelper pivotCalculator,
            LayoutScroller scroller,
            PivotAligner alignment) {
        this.layoutManager = layoutManager;
        this.pivotProvider = pivotProvider;
        this.sizeProvider = sizeProvider;
        this.pivotCalculator = pivotCalculator;
        this.scroller = scroller;
        this.alignment = alignment;
        this.state = new PivotState(pivotCalculator);
        this.defaultStrategy = new DefaultFocusStrategy(pivotCalculator, pivotProvider);
        this.strategy = defaultStrategy;
    }

    /**
     * Mutable pivot state: pivot starts at 0, count at 1, direction at NEXT_ROW, lastIndex at -1
     * and focusedView at null.
     */
    public static final class PivotState {
        public final PivotHelper helper;
        public int pivot;
        public int count;
        public MoveDirection direction;
        public int lastIndex;
        public View focusedView;

        public PivotState(PivotHelper helper) {
            this.helper = helper;
            this.count = 1;
            this.direction = MoveDirection.NEXT_ROW;
            this.lastIndex = -1;
        }
    }
}
