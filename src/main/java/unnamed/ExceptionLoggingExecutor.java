/*
 * Executor that wraps each submitted task so that any Exception it throws is logged under the tag
 * "Executor" instead of reaching the delegate's thread. Errors are not caught and still propagate.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExceptionLoggingExecutor implements Executor {
    public final Executor delegate;

    public ExceptionLoggingExecutor(ExecutorService executor) {
        this.delegate = executor;
    }


    public static final class ExceptionLoggingRunnable implements Runnable {
        public final Runnable runnable;

        @Override // java.lang.Runnable
        public void run() {
            try {
                this.runnable.run();
            } catch (Exception e) {
                android.util.Log.e("Executor", "Background execution failure.", e);
            }
        }

        public ExceptionLoggingRunnable(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // Builds a new wrapper for each task, so the delegate only ever receives wrapped
        // runnables.
        this.delegate.execute(new ExceptionLoggingRunnable(runnable));
    }
}
