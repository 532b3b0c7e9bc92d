/*
 * Listener dispatcher that forwards completion, result and failure events to its listeners, each
 * wrapped in its own notification object. scheduleTimeout arms a task on the scheduler after a
 * flag-configured delay. A result that arrives before done is set cancels that pending task, then
 * is passed on. Completion and failure are forwarded without checking done or cancelling the
 * timeout.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutRequest extends ListenerDispatcher implements CallbackListener {
    public final ScheduledExecutorService scheduler;

    public boolean done = false;

    public ScheduledFuture timeoutFuture;
    public TimeoutRequest(CallbackListener listener, Set set, Executor2 executor, ScheduledExecutorService scheduledExecutorService) {
        super(set);
        this.scheduler = scheduledExecutorService;
        addListener(listener, executor);
    }

    public final void scheduleTimeout() {
        FlagDefinition timeoutFlag = FlagKeys.requestTimeout;
        // The delay in milliseconds is read from the global flag registry on each call, and the
        // stored value must be an Integer for the cast.
        int intValue = (Integer) FlagRegistry.INSTANCE.values.get(timeoutFlag);
        // The task wraps this object with code 5, and its future is kept so that notifyResult can
        // cancel it.
        TaskRunnable2 task = new TaskRunnable2(5, this);
        this.timeoutFuture = this.scheduler.schedule(task, intValue, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void notifyCompleted() {
        notifyListeners(new SuccessResult(28));
    }

    @Override
    public final void notifyResult(ResponseResult response) {
        // Once done is true, later results are dropped without notifying anyone.
        if (this.done) {
            return;
        }
        Future future = this.timeoutFuture;
        if (future != null) {
            // cancel(true) also interrupts the timeout task if it is already running.
            future.cancel(true);
        }
        notifyListeners(new ResultNotification(9, response));
    }

    @Override
    public final void notifyFailed(ResponseInfoParcel info) {
        notifyListeners(new FailureNotification(9, info));
    }
}
