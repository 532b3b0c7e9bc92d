/*
 * Supplies a signal at fixed priority 41. Its result starts as an immediate future of the stored
 * name, is transformed on the executor, and on any Throwable falls back through a handler that is
 * given this task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SafeFetchTask implements SignalProvider {
    public final Executor executor;
    public final String name;

    public SafeFetchTask(BackgroundExecutor executor, String name) {
        // The BackgroundExecutor is stored as a plain Executor, and getResult uses it for both the
        // transform and the fallback.
        this.executor = executor;
        this.name = name;
    }

    @Override
    public final int getPriority() {
        return 41;
    }

    @Override
    public final ListenableFuture2 getResult() {
        LoadResults immediateFuture = FutureUtils.immediateFuture(this.name);
        TransformLambda transform = new TransformLambda(0);
        Executor executor = this.executor;
        return FutureUtils.catching(FutureUtils.transform(immediateFuture, transform, executor), Throwable.class, new FallbackLambda(3, this), executor);
    }
}
