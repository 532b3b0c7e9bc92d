/*
 * Wraps a FutureTask so that one object is both the runnable work and a future with listeners.
 * run, set and setException all complete the same inner task, and that task's done hook fires the
 * ExecutionList. Whichever completion comes first wins; once the task is done, FutureTask ignores
 * later set, setException or run calls.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionList;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that either runs its callable when an executor runs it, or, made without one, is
 * completed by set or setException. Listeners run once it is done, each on its executor; a failed
 * future hands its failure out through getError without waiting.
 */
public final class ResultFuture<V> extends ThrowableSource implements RunnableFuture<V>, ListenableFuture2<V> {
    /**
     * Listeners added before completion run when done fires; ExecutionList runs any added
     * afterwards at once.
     */
    private final ExecutionList listeners = new ExecutionList();
    private final Task task;

    public ResultFuture() {
        // Calling run on a future made this way fails it with this exception, unless set or
        // setException completed it first.
        this.task = new Task(() -> {
            throw new IllegalStateException("This future is completed only by set or setException");
        });
    }

    public ResultFuture(Callable<V> callable) {
        this.task = new Task(callable);
    }

    @Override
    public final void run() {
        task.run();
    }

    public final void set(V value) {
        task.complete(value);
    }

    public final void setException(Throwable throwable) {
        task.fail(throwable);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        listeners.add(listener, executor);
    }

    @Override
    public final Throwable getError() {
        // Returns null while the future is not done, so it never blocks. A cancelled future
        // reports no error.
        if (!task.isDone() || task.isCancelled()) {
            return null;
        }
        try {
            // Returns at once because the task is done; a normal result means there is no error to
            // report.
            task.get();
            return null;
        } catch (ExecutionException e) {
            // The cause is the throwable handed to setException or thrown by the callable.
            return e.getCause();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling also completes the task, so done fires and the listeners run.
        return task.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return task.isDone();
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return task.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }

    private final class Task extends FutureTask<V> {
        Task(Callable<V> callable) {
            super(callable);
        }

        /**
         * FutureTask's set and setException are protected, so these methods let the outer class
         * reach them.
         */
        void complete(V value) {
            set(value);
        }

        void fail(Throwable throwable) {
            setException(throwable);
        }

        @Override
        protected void done() {
            // FutureTask calls done once on completion, whether by value, exception or
            // cancellation.
            listeners.execute();
        }
    }
}
