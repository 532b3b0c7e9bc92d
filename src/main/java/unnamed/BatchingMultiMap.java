/*
 * Batches values per key and passes each batch to the flusher: a single key's batch when it is
 * full and the filter refuses the new value, or every batch once the total reaches its cap. size
 * tracks values across all buckets, so every change to buckets adjusts it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BatchingMultiMap<K, R> {
    public final kotlin.jvm.functions.Function2 filter;
    public final BiFunctionDispatcher flusher;
    public int size;
    public final HashMap<K, ArrayList<R>> buckets = new HashMap<>();
    private final int maxPerKey = 300;
    private final int maxTotal = 5000;

    public BatchingMultiMap(kotlin.jvm.functions.Function2 factory, BiFunctionDispatcher biFunctionDispatcher) {
        this.filter = factory;
        this.flusher = biFunctionDispatcher;
    }

    public final void flushAll() {
        Exception exC;
        // Snapshots the entries, then clears the map and zeroes size before any flusher call, so a
        // failing call cannot leave batches to be flushed twice.
        ArrayList arrayList = new ArrayList(this.buckets.entrySet());
        this.buckets.clear();
        this.size = 0;
        int i = 0;
        Exception exC2 = null;
        while (true) {
            exC = exC2;
            if (i >= arrayList.size()) {
                break;
            }
            Map.Entry entry = (Map.Entry) arrayList.get(i);
            Object key = entry.getKey();
            ArrayList arrayList2 = (ArrayList) entry.getValue();
            try {
                this.flusher.invoke(key, arrayList2);
                exC2 = exC;
            } catch (Exception e) {
                // Keeps only the first exception; the remaining batches still flush, and that
                // first exception is rethrown after the loop.
                exC2 = exC == null ? e : exC;
            }
            i++;
        }
        if (exC != null) {
            throw rethrow(exC);
        }
    }

    public final void add(K k, R r) {
        ArrayList<R> arrayList = this.buckets.get(k);
        // At 300 or more values, the batch is flushed early only if the filter, given its last
        // value and the new one, returns false; otherwise it keeps growing.
        if (arrayList != null && arrayList.size() >= this.maxPerKey && !((Boolean) this.filter.invoke(ListUtils.last(arrayList), r)).booleanValue()) {
            this.buckets.remove(k);
            this.size -= arrayList.size();
            this.flusher.invoke(k, arrayList);
        }
        ArrayList<R> arrayList2 = this.buckets.get(k);
        if (arrayList2 == null) {
            arrayList2 = new ArrayList<>();
            this.buckets.put(k, arrayList2);
        }
        arrayList2.add(r);
        int i = this.size + 1;
        this.size = i;
        if (i >= this.maxTotal) {
            flushAll();
        }
    }

    // Rethrows any throwable unchecked, keeping its original type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
