/*
 * Delayed follow-up to a tile gaining focus. It continues only if the root view is still attached,
 * the same key (by identity) is still focused in the same CatalogViews, and the grid still shows
 * the current snapshot's ItemSet. It then either schedules DeferredCall3 for the already loaded
 * VodItem, or asks the cache to load it and lets ItemLoadedCallback finish the job. Errors are
 * logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class DetailsShowTask implements Runnable {
    public final WeakReference viewRef;
    public final RecyclerOwner owner;
    public final ItemKey item;
    public final RecyclerOwner.CatalogViews views;

    public DetailsShowTask(WeakReference viewRef, RecyclerOwner owner, ItemKey item, RecyclerOwner.CatalogViews views) {
        this.viewRef = viewRef;
        this.owner = owner;
        this.item = item;
        this.views = views;
    }

    @Override
    public final void run() {
        try {
            WeakReference reference = this.viewRef;
            // A null reference means no root view was captured; the attachment check is then
            // skipped rather than treated as detached.
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            RecyclerOwner recyclerOwner = this.owner;
            ItemKey key = this.item;
            if (recyclerOwner.focusedItem == key && recyclerOwner.contentView != null) {
                RecyclerOwner.CatalogViews catalogViews = this.views;
                if (recyclerOwner.views == catalogViews && catalogViews.tileSelection.items == recyclerOwner.snapshot.items) {
                    VodItem vodItem = recyclerOwner.focusedVodItem;
                    if (vodItem != null) {
                        DeferredCall3 call = new DeferredCall3(catalogViews.getOwner(), key, vodItem, catalogViews, 7);
                        TaskUtils.scheduleDelayed(1L, new ThunkRunner(vodItem, 16, call));
                        return;
                    }
                    recyclerOwner.cache.load(key.id, new ItemLoadedCallback(recyclerOwner, catalogViews, key));
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
