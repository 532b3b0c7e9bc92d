/*
 * Combines several ListenableFuture2 inputs into one result. init hangs a listener on each input;
 * a shared countdown runs pendingTask when the last one finishes, and the task fills result. Every
 * Future method here reads that same result. pendingTask has to be assigned before init is called.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's internals (Guava's combined future): waits for all its input futures,
 * then runs its pending task, whose answer is its own. With allMustSucceed, the first failed input
 * fails it at once.
 */
public final class CollectedFuture implements ListenableFuture2 {
    public final List inputs;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public CollectedFutureTask pendingTask;
    final ResultFuture result = new ResultFuture();

    public CollectedFuture(List inputs, boolean allMustSucceed, boolean collectsValues) {
        this.inputs = inputs;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /** Starts waiting for the inputs; with none, the pending task runs at once. */
    public void init() {
        // Shared by all the listeners; it counts the inputs not yet finished.
        AtomicInteger remaining = new AtomicInteger(inputs.size());
        if (inputs.isEmpty()) {
            // With no inputs, no listener would ever fire, so the task is started here instead.
            pendingTask.execute();
            return;
        }
        for (Object input : inputs) {
            ListenableFuture2 future = (ListenableFuture2) input;
            future.addListener(() -> {
                // get does not block here because the input is already done. A failure is taken up
                // only until result is done, so only the first one counts.
                if (allMustSucceed && !result.isDone()) {
                    try {
                        future.get();
                    } catch (ExecutionException e) {
                        // Unwraps the input's own cause, so the combined future fails with the
                        // same exception and not a wrapped one.
                        result.setException(e.getCause());
                    } catch (Exception e) {
                        result.setException(e);
                    }
                }
                // The last input to finish starts the task, whether or not the inputs succeeded;
                // with three inputs the count goes 3, 2, 1, 0.
                if (remaining.decrementAndGet() == 0) {
                    pendingTask.execute();
                }
            }, Executor2.DIRECT);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // All listeners and state go to result, which pendingTask completes.
        result.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
