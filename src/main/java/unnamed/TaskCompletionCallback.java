package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Told when one handler's request future settles (TaskTracker.enqueue): the handler's entry gets the
 * time it took since it was queued and, on failure, the cause. The tree gives no status numbers for
 * the two outcomes, so the entry's status stays as enqueue set it.
 */
public final class TaskCompletionCallback implements FutureCallback<Object> {
    public final TaskTracker tracker;
    public final long startTime;
    public final Object metadata;
    public final ClockSource handler;
    public final String name;
    public final Object listener;
    public final ResultPair batch;

    public TaskCompletionCallback(TaskTracker tracker, long startTime, Object metadata, ClockSource handler, String name,
            Object listener, ResultPair batch) {
        this.tracker = tracker;
        this.startTime = startTime;
        this.metadata = metadata;
        this.handler = handler;
        this.name = name;
        this.listener = listener;
        this.batch = batch;
    }

    private void settle(Object error) {
        synchronized (tracker) {
            TaskEntry entry = (TaskEntry) tracker.entries.get(handler);
            if (entry != null) {
                entry.latencyMs = tracker.clock.now() - startTime;
                entry.error = error;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        settle(null);
    }

    @Override
    public void onFailure(Throwable error) {
        settle(error);
    }
}
