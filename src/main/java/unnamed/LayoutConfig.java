package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a pivot (D-pad) list lays out its items: its orientation, its spans and how span indexes are
 * found, whether it runs reversed, and how fast it scrolls smoothly (speedFactor) (PivotHelper, FocusNavigator
 * and SmoothScrollerWithCallback read it through PivotHelper.config).
 */
public final class LayoutConfig {
    public int orientation;
    public int spanCount;
    public boolean reverseLayout;
    public SpanIndexCache spanCache = SpanIndexCache.DIVMOD_LOOKUP;
    public float speedFactor = 1.0f;

    public LayoutConfig(int orientation, int spanCount, boolean reverseLayout) {
        this.orientation = orientation;
        this.spanCount = Math.max(1, spanCount);
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isVertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    public boolean isHorizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }
}
