package unnamed;

import java.util.concurrent.Executor;

/**
 * A stand-in for the ad SDK's internals: the signal source that ServiceFactory21's other kinds
 * build on the shared executor; it runs the work handed to it there (no signal is collected).
 */
public final class ExecutorSignalSource implements Executor {
    public final Executor2 executor;

    public ExecutorSignalSource(Executor2 executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
