/*
 * Makes every submit path of AbstractExecutorService return a ListenableFuture2. Both newTaskFor
 * overloads wrap the work in a ResultFuture, and the submit overrides cast the base class's result
 * back to that type. Subclasses supply execute, shutdown and termination. close uses those to shut
 * down and then block until termination, so an instance can sit in try-with-resources.
 */
package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public abstract class CloseableExecutor extends AbstractExecutorService implements ListeningExecutor, AutoCloseable {
    @Override
    public final ListenableFuture2 submitCallable(Callable callable) {
        // These casts hold because newTaskFor always builds a ResultFuture.
        return (ListenableFuture2) super.submit(callable);
    }

    @Override
    public final ListenableFuture2 submitRunnable(Runnable runnable) {
        return (ListenableFuture2) super.submit(runnable);
    }

    @Override
    public final void close() {
        // The shared common pool must not be shut down by any one user, so close returns at once
        // for it.
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    // Waits in day-long slices. A false return only loops again, so close returns
                    // only once termination is seen.
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // The first interrupt escalates to shutdownNow so running tasks are
                    // interrupted. Later interrupts are absorbed and waiting goes on.
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restores the interrupt status that catching InterruptedException cleared, and
                // does so only after termination.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // A runnable with a fixed result becomes a Callable, so both overloads build the same
        // ResultFuture type the submit casts rely on.
        return new ResultFuture(Executors.callable(runnable, obj));
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ResultFuture(callable);
    }

    @Override
    public final ListenableFuture2 submit(Runnable runnable) {
        return (ListenableFuture2) super.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture2) super.submit(runnable, obj);
    }

    @Override
    public final ListenableFuture2 submit(Callable callable) {
        return (ListenableFuture2) super.submit(callable);
    }
}
