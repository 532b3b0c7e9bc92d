package unnamed;

import java.util.concurrent.Callable;

/**
 * Adapts a Callable to AbstractTask, routing its result or exception into its future (a
 * SettableValueFuture, as FutureTaskCallable does for an AsyncCallable; was TaskSource).
 */
public final class CallableTask extends AbstractTask {
    public final SettableValueFuture future;
    public final Callable callable;

    public CallableTask(SettableValueFuture future, Callable callable) {
        this.future = future;
        // Makes a null callable fail here at construction rather than when the task runs.
        callable.getClass();
        this.callable = callable;
    }

    @Override // unnamed.AbstractTask
    public final Object call() throws Exception {
        return this.callable.call();
    }

    @Override // unnamed.AbstractTask
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override // unnamed.AbstractTask
    public final void setException(Throwable th) {
        this.future.setException(th);
    }

    @Override // unnamed.AbstractTask
    public final void set(Object obj) {
        this.future.set(obj);
    }

    @Override // unnamed.AbstractTask
    public final boolean interruptTask() {
        return this.future.isDone();
    }
}
