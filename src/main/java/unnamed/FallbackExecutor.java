/*
 * Wraps another executor so that a task it rejects goes to an error handler instead of throwing
 * RejectedExecutionException to the caller; the rejected task is not run.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final ErrorHandler errorHandler;

    public FallbackExecutor(Executor delegate, ErrorHandler errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void execute(final Runnable runnable) {
        try {
            delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            errorHandler.handleException(e);
        }
    }
}
