package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: the task a CollectedFuture runs once its inputs are in: the combiner, on its executor. */
public final class CollectedFutureTask {
    public final CollectedFuture future;
    public final Callable combiner;
    public final Executor executor;

    public CollectedFutureTask(CollectedFuture future, Callable combiner, Executor executor) {
        this.future = future;
        this.combiner = combiner;
        this.executor = executor;
    }

    public void execute() {
        executor.execute(() -> {
            if (future.result.isDone()) {
                return;
            }
            try {
                future.result.set(combiner.call());
            } catch (Throwable th) {
                future.result.setException(th);
            }
        });
    }
}
