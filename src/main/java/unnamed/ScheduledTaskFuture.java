package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * What ScheduledExecutorWrapper hands back: the task's own future (listeners, result) joined with
 * the executor's scheduled future (delay, order); cancelling cancels both.
 */
public final class ScheduledTaskFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> implements ScheduledFuture<Object> {
    public final ScheduledFuture<?> scheduledDelegate;

    public ScheduledTaskFuture(ListenableFuture task, ScheduledFuture<?> scheduledDelegate) {
        super(task);
        this.scheduledDelegate = scheduledDelegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) {
            this.scheduledDelegate.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduledDelegate.getDelay(unit);
    }

    @Override
    public final int compareTo(Delayed other) {
        return this.scheduledDelegate.compareTo(other);
    }

    /**
     * A repeating task's future: each run runs the runnable; it never completes with a value, only
     * with the exception that stops the repetition, or by cancelling.
     */
    public static final class RepeatingTask extends AbstractFuture implements Runnable {
        public final Runnable runnable;

        public RepeatingTask(Runnable runnable) {
            runnable.getClass();
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } catch (RuntimeException | Error e) {
                setException(e);
                throw e;
            }
        }
    }
}
