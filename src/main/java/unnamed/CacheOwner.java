package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The items of one list by id, loaded in batches as the list needs them. fetcher loads the items
 * of some ids (null where one can't be had); worker runs that load away from the main thread and
 * dispatcher hands the result back to it (CallbackTask kind 1), which stores it in loaded, records
 * what could not be had in missingIds and tells listener. Only one batch runs at a time: ids
 * asked for meanwhile wait in pendingIds. A result of an older generation (before clear) is dropped.
 */
public final class CacheOwner {
    public final Function2 fetcher;
    public final Function1 dispatcher;
    public final Function1 worker;
    public int generation;
    public final LinkedHashMap<Integer, VodItem> loaded = new LinkedHashMap<>();
    public final LinkedHashSet<Integer> missingIds = new LinkedHashSet<>();
    public Batch currentBatch;
    public IdsListener listener;
    public int[] pendingIds;
    public KtFunction1 pendingCallback;

    public CacheOwner(Function2 fetcher, Function1 dispatcher, Function1 worker) {
        this.fetcher = fetcher;
        this.dispatcher = dispatcher;
        this.worker = worker;
    }

    /** A load under way; reportMissing: ids that gave no item go to missingIds. */
    public static final class Batch {
        public final boolean reportMissing;
        public final KtFunction1 callback;

        public Batch(boolean reportMissing, KtFunction1 callback) {
            this.reportMissing = reportMissing;
            this.callback = callback;
        }
    }

    /** A value handed between the load and its callers (SwitchTask3 kind 23 reads it). */
    public static final class Holder {
        public Object value;
    }

    public VodItem getCached(int id) {
        return loaded.get(id);
    }

    /** Forgets every item and drops the loads under way. */
    public void clear() {
        generation++;
        loaded.clear();
        missingIds.clear();
        currentBatch = null;
        pendingIds = null;
        pendingCallback = null;
    }

    /**
     * Loads the ids not loaded and not known to be missing; filter (KtFunction1 over an id) keeps the
     * ids that are still wanted.
     */
    public void prefetch(int[] ids, KtFunction1 filter) {
        int count = 0;
        int[] wanted = new int[ids.length];
        for (int id : ids) {
            if (!loaded.containsKey(id) && !missingIds.contains(id)) {
                wanted[count++] = id;
            }
        }
        if (count > 0) {
            request(java.util.Arrays.copyOf(wanted, count), filter);
        }
    }

    /**
     * Hands the item of one id to callback: the loaded one at once (null for an id known to be
     * missing), else after a load of that id away from the main thread, back on the dispatcher
     * (null when it can't be had). A loaded item is kept unless the cache was cleared meanwhile.
     */
    public void load(int id, Function1 callback) {
        VodItem cached = loaded.get(id);
        if (cached != null || missingIds.contains(id)) {
            callback.invoke(cached);
            return;
        }
        final int started = generation;
        worker.invoke((Action) () -> {
            VodItem item = null;
            try {
                Object[] items = (Object[]) fetcher.invoke(new int[]{id}, null);
                if (items != null && items.length > 0) {
                    item = (VodItem) items[0];
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            final VodItem result = item;
            dispatcher.invoke((Action) () -> {
                if (started == generation) {
                    if (result != null) {
                        loaded.put(id, result);
                    } else {
                        missingIds.add(id);
                    }
                }
                callback.invoke(result);
                return UnitObject.instance;
            });
            return UnitObject.instance;
        });
    }

    /** Loads ids; while a batch runs they wait and replace any ids that were waiting. */
    public void request(int[] ids, KtFunction1 callback) {
        if (currentBatch != null) {
            pendingIds = ids;
            pendingCallback = callback;
            return;
        }
        final Batch batch = new Batch(true, callback);
        currentBatch = batch;
        final int started = generation;
        final KtFunction1 keep = callback;
        worker.invoke((Action) () -> {
            int[] wanted = ids;
            if (keep != null) {
                // The ids that are no longer wanted when the load starts are left out.
                int count = 0;
                wanted = new int[ids.length];
                for (int id : ids) {
                    if (!Boolean.FALSE.equals(keep.invoke(id))) {
                        wanted[count++] = id;
                    }
                }
                wanted = java.util.Arrays.copyOf(wanted, count);
            }
            Object[] items;
            try {
                items = (Object[]) fetcher.invoke(wanted, null);
            } catch (Exception e) {
                TaskUtils.logError(e, null);
                items = new Object[0];
            }
            VodItem[] result = new VodItem[wanted.length];
            for (int i = 0; i < result.length && i < items.length; i++) {
                result[i] = (VodItem) items[i];
            }
            dispatcher.invoke(new CallbackTask(this, batch, started, wanted, result));
            return UnitObject.instance;
        });
    }
}
