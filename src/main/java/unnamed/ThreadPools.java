/*
 * Holds two shared executors in LazyValue wrappers built from the factory singletons.
 * executeSingle hands work to the single-thread executor, so tasks run one at a time, and
 * executeCached hands work to the cached pool.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPools {

    public static final LazyValue singleExecutor =
            new LazyValue<>(SingleThreadExecutorFactory.INSTANCE);

    public static final LazyValue cachedExecutor =
            new LazyValue<>(CachedThreadPoolFactory.INSTANCE);

    public static void executeSingle(Runnable r) {
        Executor executor =
                (Executor) singleExecutor.getValue();
        executor.execute(r);
    }

    public static void executeCached(Runnable r) {
        Executor executor =
                (Executor) cachedExecutor.getValue();
        executor.execute(r);
    }
}
