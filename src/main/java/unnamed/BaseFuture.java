/*
 * Writes to value go through ATOMIC_HELPER's compare-and-set. Cancel is the only transition shown
 * here. After any transition, complete must be called: it is the one place that calls notifyAll
 * and drains the listener list. Without it, blocked get callers never wake and queued listeners
 * never run. Readers such as isDone and isCancelled read the volatile field without taking the
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A future completed from outside: value goes once from null (pending) or a FutureCompletionTask
 * (waiting on another future) to the result, NULL for a null result, a Failure or a Cancellation.
 * Completing wakes the waiters and runs each listener on its executor.
 */
public abstract class BaseFuture<V> implements ListenableFuture2<V> {
    /**
     * A null value means the future is still pending, so a null result is stored as this marker
     * instead; report turns it back into null.
     */
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    private static final Logger log = Logger.getLogger(BaseFuture.class.getName());

    public volatile Object value;
    /**
     * Each entry is a pair of a runnable and its executor. The list is guarded by this future's
     * monitor and emptied by complete.
     */
    private final List<Object[]> listeners = new ArrayList<>();

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public final boolean cas(BaseFuture<?> future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    public static final class Failure {
        public static final Failure FALLBACK_INSTANCE =
                new Failure(new Throwable("Failure occurred while trying to finish a future."));
        public final Throwable exception;

        public Failure(Throwable exception) {
            // getClass throws NullPointerException for a null argument, so a Failure never holds a
            // null exception.
            exception.getClass();
            this.exception = exception;
        }
    }

    public static final class Cancellation {
        public final boolean wasInterrupted;
        public final Throwable cause;

        public Cancellation(boolean wasInterrupted, Throwable cause) {
            this.wasInterrupted = wasInterrupted;
            this.cause = cause;
        }
    }

    /** The value that this future takes over from a finished future. */
    public static Object getFutureValue(ListenableFuture2<?> future) {
        if (future instanceof BaseFuture) {
            Object v = ((BaseFuture<?>) future).value;
            if (v instanceof Cancellation) {
                Cancellation c = (Cancellation) v;
                // A cancellation is never handed on as an interrupt.
                return c.wasInterrupted ? new Cancellation(false, c.cause) : c;
            }
            return v;
        }
        // A future of another type is checked for cancellation first, so a cancelled one becomes a
        // plain Cancellation without calling get.
        if (future.isCancelled()) {
            return new Cancellation(false, new CancellationException());
        }
        try {
            // The future is expected to be finished. Interrupts during get are swallowed and
            // retried, then the thread's interrupt flag is set again in the finally block, so the
            // caller's interrupt status is kept.
            Object v = getUninterruptibly(future);
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    private static Object getUninterruptibly(ListenableFuture2<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Wakes the waiters of future and runs its listeners; each runs once. */
    public static void complete(BaseFuture<?> future) {
        List<Object[]> pending;
        // The list is copied and cleared under the lock, but the listeners run outside it.
        // Together with addListener's check under the same lock, each listener is either queued
        // before this drain or sees isDone true and runs directly, so it never runs twice or is
        // lost.
        synchronized (future) {
            future.notifyAll();
            pending = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Object[] listener : pending) {
            execute((Runnable) listener[0], (Executor) listener[1]);
        }
    }

    private static void execute(Runnable runnable, Executor executor) {
        // An executor that throws is logged rather than rethrown, so the remaining listeners still
        // run.
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // getClass is called only to throw NullPointerException early on a null listener or
        // executor.
        listener.getClass();
        executor.getClass();
        synchronized (this) {
            if (!isDone()) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public final boolean isDone() {
        Object v = this.value;
        // A FutureCompletionTask means the future is still waiting on another future, so it counts
        // as not done.
        return v != null && !(v instanceof FutureCompletionTask);
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancellation;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Object v = this.value;
        // Only a pending or waiting future can be cancelled; once a result, failure or
        // cancellation is stored, cancel returns false.
        if (v != null && !(v instanceof FutureCompletionTask)) {
            return false;
        }
        Cancellation cancellation = new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
        // If the value changed since it was read, the loop reads it again. It retries only while
        // the future is still pending or waiting, so a result stored concurrently wins and cancel
        // returns false.
        while (!ATOMIC_HELPER.cas(this, v, cancellation)) {
            v = this.value;
            if (v != null && !(v instanceof FutureCompletionTask)) {
                return false;
            }
        }
        complete(this);
        // When this future was waiting on another one, that source is cancelled too, with the same
        // interrupt flag.
        if (v instanceof FutureCompletionTask) {
            ((FutureCompletionTask<?>) v).source.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // The loop guards against spurious wakeups; the notifyAll in complete ends the wait.
            while (!isDone()) {
                wait();
            }
        }
        return report(this.value);
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup waits only for what is left. For example,
        // with timeout 2 seconds and a wakeup after 1.5 seconds, the next wait is 0.5 seconds in
        // nanoseconds.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(this.value);
    }

    private V report(Object v) throws ExecutionException {
        // A stored Cancellation is rethrown as a CancellationException carrying its cause, and a
        // Failure as an ExecutionException wrapping its exception.
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : (V) v;
    }
}
