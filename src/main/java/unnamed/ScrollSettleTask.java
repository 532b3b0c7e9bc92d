package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Posted by RecyclerOwner.scheduleScroll 250 ms after a scroll: when no later scroll was scheduled
 * meanwhile and the catalog's view is still the one it was posted for, the tiles around the focus
 * are requested.
 */
public final class ScrollSettleTask implements Runnable {
    public final WeakReference<View> root;
    public final int request;
    public final RecyclerOwner owner;

    public ScrollSettleTask(WeakReference root, int request, RecyclerOwner owner) {
        this.root = root;
        this.request = request;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerOwner owner = this.owner;
        if (owner.requestCounter != this.request) {
            return;
        }
        View view = this.root != null ? this.root.get() : null;
        RecyclerOwner.CatalogViews views = owner.views;
        if (view == null || views == null || views.root != view) {
            return;
        }
        RecyclerOwner.prefetchVisibleItems(owner);
    }
}
