/*
 * Fills row 3 with items and selects payload, but only if the weak view reference, when given,
 * still points to an attached view and requestId still equals owner.requestCounter. A stale or
 * detached run does nothing, and exceptions are logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public final class UpdateShowsTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final BrowseRowsController owner;
    public final List items;
    public final Object payload;
    public UpdateShowsTask(WeakReference viewRef, int requestId, BrowseRowsController owner, List items, Object payload) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.owner = owner;
        this.items = items;
        this.payload = payload;
        return;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // Any incrementAndGet after this task was created, such as the one in
            // showItemDescription, makes this false and skips the update.
            if (requestId == this.owner.requestCounter.get()) {
                DpadListController<Object> controller = this.owner.rowHolders.get(3);
                if (controller != null) {
                    controller.submitList(this.items, false);
                    controller.selectItem(this.payload, null);
                }
            }
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
