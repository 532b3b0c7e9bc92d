package unnamed;

import java.util.concurrent.Callable;

/**
 * Adapts a Callable to AbstractTask, routing its result or exception into the TaskSource.
 */
public final class CallableTask extends AbstractTask {
    public final TaskSource future;
    public final Callable callable;

    public CallableTask(TaskSource taskSource, Callable callable) {
        this.future = taskSource;
        // Makes a null callable fail here at construction rather than when the task runs.
        callable.getClass();
        this.callable = callable;
    }

    @Override // unnamed.AbstractTask
    public final Object runTask() throws Exception {
        return this.callable.call();
    }

    @Override // unnamed.AbstractTask
    public final String describeTask() {
        return this.callable.toString();
    }

    @Override // unnamed.AbstractTask
    public final void onTaskFailed(Throwable th) {
        this.future.fail(th);
    }

    @Override // unnamed.AbstractTask
    public final void onTaskSucceeded(Object obj) {
        this.future.complete(obj);
    }

    @Override // unnamed.AbstractTask
    public final boolean isTaskDone() {
        return this.future.isDone();
    }
}
