/*
 * Holds one outcome (a value, an error or a cancellation) under the object's monitor, with a
 * one-count latch that marks completion. Each of set, setError and cancel checks and counts down
 * the latch under the lock, so only the first of them succeeds, and then runs the listener list
 * outside the lock. The get methods wait on the latch, and result turns the stored outcome into a
 * value or an exception.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A result that is set once, by set, setError/fail or cancel; later attempts are ignored. Listeners
 * added before or after run once it is set, each on its executor.
 */
public final class SettableResult<V> implements ListenableFuture<V> {
    public final ExecutionList listeners = new ExecutionList();
    /**
     * The count is 1 until completion and 0 after it; isDone and the first-wins checks read it.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private V value;
    private Throwable error;
    private boolean cancelled;

    public final boolean set(V result) {
        synchronized (this) {
            if (this.done.getCount() == 0) {
                return false;
            }
            this.value = result;
            this.done.countDown();
        }
        // Runs outside the synchronized block, so the listeners' executors are not invoked while
        // this object's monitor is held.
        this.listeners.execute();
        return true;
    }

    public final boolean setError(Throwable throwable) {
        synchronized (this) {
            if (this.done.getCount() == 0) {
                return false;
            }
            this.error = throwable;
            this.done.countDown();
        }
        this.listeners.execute();
        return true;
    }

    public final boolean fail(Throwable throwable) {
        return setError(throwable);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.listeners.add(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (this.done.getCount() == 0) {
                return false;
            }
            this.cancelled = true;
            this.done.countDown();
        }
        this.listeners.execute();
        return true;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isDone() {
        return this.done.getCount() == 0;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        this.done.await();
        return result();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // await returns false when the wait ends before completion, and that becomes a
        // TimeoutException.
        if (!this.done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    /**
     * Synchronized so that the fields written under the lock are seen here; set(null) completes
     * normally, and get then returns null because a null error means no failure.
     */
    private synchronized V result() throws ExecutionException {
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.error != null) {
            throw new ExecutionException(this.error);
        }
        return this.value;
    }
}
