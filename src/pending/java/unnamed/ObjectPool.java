package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

public final class ObjectPool {
    public final LinkedBlockingDeque pool = new LinkedBlockingDeque<>();
    public final Callable factory;
    public final TaskExecutor executor;

    public ObjectPool(PoolItemLoader factory, TaskExecutor executor) {
        this.factory = factory;
        this.executor = executor;
    }

    public final synchronized TaskFuture acquire() {
        prefill(1);
        return (TaskFuture) pool.poll();
    }

    /** Submits the factory until at least {@code count} results are queued. */
    public final synchronized void prefill(int count) {
        int missing = count - pool.size();
        for (int i = 0; i < missing; i++) {
            pool.add(executor.submit(factory));
        }
    }
}
