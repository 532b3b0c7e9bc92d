/*
 * Adapts an AsyncCallable to AbstractTask. call runs callAsync and returns the future it gets. set
 * forwards such a future to the SettableValueFuture through setFuture, and setException forwards a
 * failure there.
 */
package unnamed;

public final class FutureTaskCallable extends AbstractTask {
    public final AsyncCallable callable;
    public final SettableValueFuture future;

    public FutureTaskCallable(SettableValueFuture settableFuture, AsyncCallable asyncCallable) {
        super();
        this.future = settableFuture;
        this.callable = asyncCallable;
    }

    @Override // unnamed.AbstractTask
    public final Object call() throws Exception {
        AsyncCallable callable = this.callable;
        ListenableFuture2 callAsync = callable.callAsync();
        if (callAsync != null) {
            return callAsync;
        }
        // A null future is not returned. throwNull receives a message naming the callable, and
        // null comes back only if that call returns.
        DispatchAdapter.throwNull(LenientFormatter.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable));
        return null;
    }

    @Override // unnamed.AbstractTask
    public final String pendingToString() {
        // The pending task is described by the callable's own toString.
        return this.callable.toString();
    }

    @Override // unnamed.AbstractTask
    public final void setException(Throwable th) {
        this.future.setException(th);
    }

    @Override // unnamed.AbstractTask
    public final void set(Object obj) {
        this.future.setFuture((ListenableFuture2) obj);
    }

    @Override // unnamed.AbstractTask
    public final boolean interruptTask() {
        return this.future.isDone();
    }
}
