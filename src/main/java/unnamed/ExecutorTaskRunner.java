package unnamed;

import java.util.concurrent.Executor;

/**
 * A stand-in for the ad SDK's internals: the task runner that ServiceFactory21 kind 6 builds on
 * the shared executor; it hands each task to that executor.
 */
public final class ExecutorTaskRunner implements Executor {
    public final Executor2 executor;

    public ExecutorTaskRunner(Executor2 executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
