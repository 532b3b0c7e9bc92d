/*
 * Executor that passes each runnable straight to the wrapped ExecutorService, keeping a
 * TinkKeyParser reference alongside it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor implements Executor {
    public final Executor delegate;
    public final TinkKeyParser monitor;

    public TaskExecutor(ExecutorService delegate, TinkKeyParser monitor) {
        this.delegate = delegate;
        this.monitor = monitor;
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
