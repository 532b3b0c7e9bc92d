package unnamed;

/**
 * The state of one layout pass of the pivot layout: the direction it fills in (1 towards the end),
 * the extra space laid out beyond each edge, and whether views that leave that space are recycled.
 */
public class LayoutState {
    public int direction = 1;
    public int extraStart;
    public int extraEnd;
    public boolean shouldRecycle = true;
    public boolean isAnimating;

    public final void reset() {
        direction = 1;
        extraStart = 0;
        extraEnd = 0;
        shouldRecycle = true;
        isAnimating = false;
    }
}
