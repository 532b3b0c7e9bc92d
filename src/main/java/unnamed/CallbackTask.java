/*
 * Runs a deferred job chosen by kind, with the constructor arguments spread over the generic
 * fields target, state, payload, slot and extra. Kind 0 loads a list through an ItemLoader and
 * passes the result to the main thread as a StateUpdateTask for a ListScreen. Kind 1 merges a
 * batch of fetched VodItems into a CacheOwner, tells its listener which ids arrived, and then
 * starts any request that was queued on the cache. Kind 2 calls showPremiumSettings on a
 * SettingsScreen2.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ListScreen;
import studio.daldefen.ottnavigator.ui.views.StateUpdateTask;

public final class CallbackTask implements Action {
    /**
     * The meaning of each generic field depends on kind, as set by the constructors below.
     */
    public final int kind;
    public final Object target;
    public final Object state;
    public final Object payload;
    public final int slot;
    public final Object extra;

    /**
     * Kind 0: owner is the loader, stateRef is the query passed to load, activity is the screen to
     * update, loader is an int cursor forwarded to StateUpdateTask, and loaderState is a second
     * query forwarded unchanged.
     */
    public CallbackTask(ItemLoader owner, ItemLoader.Query stateRef, ListScreen activity, int loader, ItemLoader.Query loaderState) {
        this.kind = 0;
        this.target = owner;
        this.state = stateRef;
        this.payload = activity;
        this.slot = loader;
        this.extra = loaderState;
    }

    /**
     * Kind 1: cursor is checked against the cache's generation when the task runs, and ids and
     * items are parallel, with the item at index i belonging to ids[i] or null when that id got
     * nothing.
     */
    public CallbackTask(CacheOwner cache, CacheOwner.Batch batch, int cursor, int[] ids, VodItem[] items) {
        this.kind = 1;
        this.target = cache;
        this.state = batch;
        this.slot = cursor;
        this.extra = ids;
        this.payload = items;
    }

    /** Kind 2: after a backup was sent to the account (TaskRunner6 kind 1), the account page (target) is shown again. */
    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = null;
        this.payload = null;
        this.slot = 0;
        this.extra = null;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            ((SettingsScreen2) this.target).showPremiumSettings();
            return UnitObject.instance;
        }
        List other;
        KtFunction1 callback;
        WeakReference<Activity> weakReference = null;
        // Kind 0 has its own case, while kind 1 and any other kind except 2 reach default.
        switch (this.kind) {
            case 0:
                ItemLoader loader = (ItemLoader) this.target;
                ItemLoader.Query loaderState = (ItemLoader.Query) this.state;
                ListScreen owner = (ListScreen) this.payload;
                int cursor = this.slot;
                ItemLoader.Query batch = (ItemLoader.Query) this.extra;
                try {
                    // A failed load is logged and replaced by EmptyList.INSTANCE, so the screen still gets an
                    // update.
                    other = loader.load(loaderState);
                } catch (Exception e) {
                    SynchronizedLazyImpl handlerHolder = TaskUtils.mainHandler;
                    TaskUtils.logError(e, null);
                    other = EmptyList.INSTANCE;
                }
                SynchronizedLazyImpl mainHandlerHolder = TaskUtils.mainHandler;
                Activity activity = owner.activity;
                // The delay is -1, so the branch below takes post and the update runs as soon as
                // the main handler reaches it.
                long longValue = Integer.valueOf(-1).longValue();
                // The activity is held only weakly by the queued update; a screen without an
                // activity passes a null reference.
                if (activity != null) {
                    weakReference = new WeakReference<>(activity);
                }
                StateUpdateTask runnable = new StateUpdateTask(weakReference, cursor, owner, loader, loaderState, other, batch);
                if (longValue <= 0) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, longValue);
                }
                return UnitObject.instance;
            default:
                CacheOwner owner2 = (CacheOwner) this.target;
                CacheOwner.Batch batch2 = (CacheOwner.Batch) this.state;
                int cursor2 = this.slot;
                int[] ids = (int[]) this.extra;
                VodItem[] items = (VodItem[]) this.payload;
                // The finished batch is cleared only if it is still the cache's current one, so a
                // newer batch that replaced it stays in place.
                if (owner2.currentBatch == batch2) {
                    owner2.currentBatch = null;
                }
                // A result whose cursor no longer matches the generation is stale: it is dropped
                // without touching loaded, missingIds, the listener or the pending request,
                // although currentBatch was already cleared above.
                if (cursor2 != owner2.generation) {
                    return UnitObject.instance;
                }
                boolean reportMissing = batch2.reportMissing;
                int length = ids.length;
                int found = 0;
                // Example: ids {5, 7, 9} with items {a, null, c} stores 5→a and 9→c, so found is
                // 2; 7 goes to missingIds only when the batch asked for missing ids to be
                // reported.
                for (int index = 0; index < length; index++) {
                    VodItem item = ArrayUtils.getOrNull(index, items);
                    if (item != null) {
                        owner2.loaded.put(ids[index], item);
                        found++;
                    } else if (reportMissing) {
                        owner2.missingIds.add(ids[index]);
                    }
                }
                // The listener is told only about the ids that got an item, in their order in ids,
                // and is not called at all when none did; with the example above it gets {5, 9}.
                if (found != 0) {
                    int[] loadedIds = new int[found];
                    int position = 0;
                    for (int index = 0; index < ids.length; index++) {
                        if (ArrayUtils.getOrNull(index, items) != null) {
                            loadedIds[position] = ids[index];
                            position++;
                        }
                    }
                    IdsListener listener = owner2.listener;
                    if (listener != null) {
                        listener.invoke(loadedIds);
                    }
                }
                // The pending ids and callback are read and cleared before request runs, so
                // request starts from empty pending fields and may queue new ones. A missing
                // callback is replaced by DefaultCallbacks(29).
                int[] pendingIds = owner2.pendingIds;
                KtFunction1 pendingCallback = owner2.pendingCallback;
                owner2.pendingIds = null;
                owner2.pendingCallback = null;
                if (pendingIds != null) {
                    if (pendingCallback == null) {
                        callback = new DefaultCallbacks(29);
                    } else {
                        callback = pendingCallback;
                    }
                    owner2.request(pendingIds, callback);
                }
                return UnitObject.instance;
        }
    }
}
