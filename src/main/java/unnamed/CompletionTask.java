/*
 * Finishes showing a catalog item's details once its data is ready, but only if the screen has not
 * moved on in the meantime. It checks four things: the owner still focuses an equal key, it still
 * holds the very same VodItem object, it still has the same views object, and it still has a root
 * view. Only then does it show details through the listener and scroll the owner's controller to
 * the item. An exception in either checked block is passed to TaskUtils.logError instead of
 * escaping run.
 */
package unnamed;

public final class CompletionTask implements Runnable {
    public final RecyclerOwner owner;
    public final ItemKey request;
    public final VodItem result;
    public final RecyclerOwner.CatalogViews listener;
    /** Kind 3 (MultiListener.onError, the ad SDK's work after a native ad failed): its task context. */
    public final int kind;
    public final TaskContext adContext;

    public CompletionTask(RecyclerOwner navigation_view2, ItemKey epg_request, VodItem epg_result, RecyclerOwner.CatalogViews channels_view) {
        this.owner = navigation_view2;
        this.request = epg_request;
        this.result = epg_result;
        this.listener = channels_view;
        // Any kind other than 3 takes the full check-and-show path in run.
        this.kind = 0;
        this.adContext = null;
    }

    /** Stand-in for the ad SDK's internals (kind 3): no ad is ever really loaded and the ad listener was told already, so it has nothing left to do. */
    public CompletionTask(int kind, TaskContext context) {
        this.owner = null;
        this.request = null;
        this.result = null;
        this.listener = null;
        this.kind = kind;
        this.adContext = context;
    }

    @Override
    public final void run() {
        // Objects from the second constructor have a null owner and request, so they must leave
        // before those fields are read.
        if (this.kind == 3) {
            return;
        }
        ItemKey epg_request = this.request;
        RecyclerOwner navigation_view2 = this.owner;
        VodItem epg_result2;
        Exception error;
        try {
            // The key match uses equality, so a new but equal key object still counts as the same
            // focus.
            if (!Objects2.areEqual(navigation_view2.focusedItem, epg_request)) {
                return;
            }
            epg_result2 = navigation_view2.focusedVodItem;
        } catch (Exception e) {
            error = e;
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(error, null);
            return;
        }
        VodItem epg_result = this.result;
        // The item check is by reference, so an equal but newly loaded VodItem also aborts.
        if (epg_result2 != epg_result) {
            return;
        }
        try {
            RecyclerOwner.CatalogViews channels_view2 = navigation_view2.views;
            RecyclerOwner.CatalogViews channels_view = this.listener;
            // If the owner's views changed or it has no root view, the result is dropped without
            // showing anything.
            if (channels_view2 == channels_view && navigation_view2.rootView != null) {
                channels_view.showDetails(epg_request, epg_result);
                ScrollController item_view_holder = navigation_view2.scrollController;
                item_view_holder.showItem(epg_result, null);
                return;
            }
            return;
        } catch (Exception e) {
            error = e;
        }
        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        TaskUtils.logError(error, null);
    }
}
