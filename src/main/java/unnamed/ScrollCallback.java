package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the controller's pendingScrollReset up to date: true once the list has scrolled away from
 * its start, which is how a list without a DpadRecyclerView tells that it is not at the start.
 */
public final class ScrollCallback extends RecyclerView.OnScrollListener {
    public final DpadListController<?> controller;

    public ScrollCallback(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DpadListController<?> controller = this.controller;
        controller.pendingScrollReset = controller.isVertical
                ? recyclerView.canScrollVertically(-1)
                : recyclerView.canScrollHorizontally(-1);
    }
}
