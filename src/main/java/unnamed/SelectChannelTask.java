/*
 * Fills row 2 with items and selects an entry, but only while its view is still attached and its
 * request is the latest. A null viewRef skips the view check. requestId must equal
 * owner.requestCounter, so any later increment cancels the task. It records category as
 * owner.selectedChannel before touching the row, and exceptions are logged rather than thrown.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public final class SelectChannelTask implements Runnable {
    public final WeakReference viewRef;
    public final int requestId;
    public final BrowseRowsController owner;
    public final Category category;
    public final List items;
    public final Object key;
    public SelectChannelTask(WeakReference viewRef, int requestId, BrowseRowsController owner, Category category, List items, Object key) {
        this.viewRef = viewRef;
        this.requestId = requestId;
        this.owner = owner;
        this.category = category;
        this.items = items;
        this.key = key;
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
            if (requestId != this.owner.requestCounter.get()) {
                return;
            }
            this.owner.selectedChannel = this.category;
            DpadListController<Object> controller2 = this.owner.rowHolders.get(2);
            if (controller2 != null) {
                controller2.submitList(this.items, false);
            }
            DpadListController<Object> controller1 = this.owner.rowHolders.get(2);
            if (controller1 != null) {
                // Prefers the Channel stored in showsByChannel under key; if none is stored, it
                // uses the first item, or null for an empty list.
                Channel channel = this.owner.showsByChannel.get(this.key);
                controller1.selectItem(channel == null ? (Channel) ListUtils.firstOrNull(this.items) : channel, null);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
