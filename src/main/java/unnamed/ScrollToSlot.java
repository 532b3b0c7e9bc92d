package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that the item at index starts offset pixels from the padded start; a list
 * without a LinearLayoutManager only scrolls the item into view. The controller keeps the request
 * in pendingScroll so a later relayout can replay it.
 */
public final class ScrollToSlot implements Runnable {
    public final DpadListController<?> controller;
    public final int index;
    public final int offset;

    public ScrollToSlot(DpadListController<?> controller, int index, int offset) {
        this.controller = controller;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = controller.recyclerView;
        // The list may have shrunk since the request was queued.
        if (index < 0 || index >= controller.items.size()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, offset);
        } else {
            recyclerView.scrollToPosition(index);
        }
    }
}
