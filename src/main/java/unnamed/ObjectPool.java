/*
 * Keeps a deque of futures made by submitting the factory to the executor, so results can be
 * computing before they are requested; acquire tops the queue up to one entry and then takes its
 * head.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

public final class ObjectPool {
    public final LinkedBlockingDeque pool = new LinkedBlockingDeque<>();
    public final Callable factory;
    public final ListeningExecutor executor;

    public ObjectPool(Callable factory, ListeningExecutor executor) {
        this.factory = factory;
        this.executor = executor;
    }

    public final synchronized ListenableFuture2 acquire() {
        prefill(1);
        return (ListenableFuture2) pool.poll();
    }

    /** Submits the factory until at least {@code count} results are queued. */
    public final synchronized void prefill(int count) {
        // Zero or negative when enough are queued, so nothing is added; e.g. count 3 with 1 queued
        // submits 2 more.
        int missing = count - pool.size();
        for (int i = 0; i < missing; i++) {
            pool.add(executor.submit(factory));
        }
    }
}
