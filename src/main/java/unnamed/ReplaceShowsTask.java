/*
 * Replaces row 3's list with items and selects payload in it, with no view or requestId check. A
 * missing row is skipped, and any exception goes to TaskUtils.logError instead of propagating.
 */
package unnamed;

import java.util.List;

public final class ReplaceShowsTask implements Runnable {
    public final BrowseRowsController owner;
    public final List items;
    public final Object payload;
    public ReplaceShowsTask(BrowseRowsController owner, List items, Object payload) {
        this.owner = owner;
        this.items = items;
        this.payload = payload;
        return;
    }

    @Override
    public final void run() {
        try {
            DpadListController<Object> controller = this.owner.rowHolders.get(3);
            if (controller != null) {
                controller.submitList(this.items, false);
                controller.selectItem(this.payload, null);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
