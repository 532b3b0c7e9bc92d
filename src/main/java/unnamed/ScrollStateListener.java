package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Counts the scrolls that start before the previous one has settled: a longer run of D-pad moves
 * raises the focus scale through applyScrollSpeed, and settling resets it.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final FlagHolder scrollFinished;
    public final Counter navigationCount;
    public final DpadListController<?> controller;

    public ScrollStateListener(FlagHolder scrollFinished, Counter navigationCount, DpadListController<?> controller) {
        this.scrollFinished = scrollFinished;
        this.navigationCount = navigationCount;
        this.controller = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollFinished.value = true;
            if (navigationCount.count > 1) {
                controller.applyScrollSpeed(1, false);
            }
            navigationCount.count = 0;
            return;
        }
        scrollFinished.value = false;
        navigationCount.count++;
        if (navigationCount.count > 1) {
            controller.applyScrollSpeed(navigationCount.count, true);
        }
    }
}
