/*
 * Delayed task that ends a tile highlight. It does nothing if its root view is gone or detached.
 * It clears selectedTag only when that field still holds the value this task was given, so a newer
 * highlight set in the meantime survives. The tiles are then rebound to drop the selected state,
 * and errors are logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class SelectionClearTask implements Runnable {
    public final WeakReference viewRef;
    public final RecyclerOwner owner;
    public final long time;

    public SelectionClearTask(WeakReference viewRef, RecyclerOwner owner, long time) {
        this.viewRef = viewRef;
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void run() {
        try {
            WeakReference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            RecyclerOwner recyclerOwner = this.owner;
            if (recyclerOwner.selectedTag == this.time && recyclerOwner.contentView != null) {
                recyclerOwner.selectedTag = 0L;
                RecyclerOwner.CatalogViews views = recyclerOwner.views;
                if (views != null) {
                    DpadListController<ItemKey> tiles = views.tileList;
                    if (tiles != null) {
                        tiles.notifyItemsChanged();
                    }
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
