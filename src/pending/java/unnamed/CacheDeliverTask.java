package unnamed;

/**
 * Hands a synchronous result for requestCode to the activity's result registry.
 */
public final class CacheDeliverTask implements Runnable {
    public final ResultRegistry cache;
    public final int requestCode;
    public final ResultContract.SynchronousResult result;

    public CacheDeliverTask(ResultRegistry cacheHolder, int i, ResultContract.SynchronousResult synchronousResult) {
        this.cache = cacheHolder;
        this.requestCode = i;
        this.result = synchronousResult;
    }

    @Override
    public final void run() {
        Object value = this.result.value;
        ResultRegistry pendingCache = this.cache;
        String key = (String) pendingCache.keys.get(this.requestCode);
        // A request code with no key is ignored.
        if (key != null) {
            ResultRegistry.PendingEntry pendingEntry = (ResultRegistry.PendingEntry) pendingCache.entries.get(key);
            // With no consumer registered, the value is kept under the key for later pickup and
            // any saved pending result for the key is dropped.
            if ((pendingEntry != null ? pendingEntry.consumer : null) == null) {
                pendingCache.pendingResults.remove(key);
                pendingCache.results.put(key, value);
                return;
            }
            ValueConsumer consumer = pendingEntry.consumer;
            // remove makes delivery one-shot: the consumer gets the value only if the key was
            // still pending, so a second delivery for the same key does nothing.
            if (pendingCache.launchedKeys.remove(key)) {
                consumer.accept2(value);
            }
        }
    }
}
