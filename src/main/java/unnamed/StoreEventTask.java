/*
 * Runs one store write when executed: run hands the entry given at construction to the store's
 * add, and holds no other state.
 */
package unnamed;

/** Stores one buffered ping in its store. */
public final class StoreEventTask implements Runnable {
    public final PingStore store;
    public final TimedEntry event;

    public StoreEventTask(PingStore store, TimedEntry event) {
        this.store = store;
        this.event = event;
    }

    @Override
    public final void run() {
        store.add(event);
    }
}
