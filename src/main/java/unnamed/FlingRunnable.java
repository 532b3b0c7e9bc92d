package unnamed;

/**
 * One animation frame of the guide grid's horizontal fling: moves the grid by the distance the
 * scroller covered since the last frame and posts itself again until the fling ends or the
 * scroll handler refuses the move (the guide reached its time limit).
 */
public final class FlingRunnable implements Runnable {
    public final int kind;
    public final SwipeScrollRecyclerView list;

    public FlingRunnable(int kind, SwipeScrollRecyclerView list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void run() {
        SwipeScrollRecyclerView list = this.list;
        if (!list.scroller.computeScrollOffset()) {
            return;
        }
        int x = list.scroller.getCurrX();
        int delta = x - list.flingOffset;
        list.flingOffset = x;
        if (delta != 0) {
            Boolean moved = (Boolean) list.scrollHandler.invoke(Float.valueOf(delta));
            if (!moved.booleanValue()) {
                list.scroller.forceFinished(true);
                return;
            }
            list.invalidateRows();
        }
        if (!list.scroller.isFinished()) {
            list.postOnAnimation(this);
        }
    }
}
