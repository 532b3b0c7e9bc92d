/*
 * Wraps a ListenableFuture2 so that listeners, cancellation, waiting and state queries all go
 * straight to the delegate. Only toString differs: it reports the given description instead of the
 * delegate's text.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NamedFutureWrapper implements ListenableFuture2 {
    public final Object owner;
    public final String description;
    public final ListenableFuture2 delegate;

    public NamedFutureWrapper(Object owner, String description, ListenableFuture2 delegate) {
        this.owner = owner;
        this.description = description;
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Listeners register on the delegate itself, so they fire when the delegate completes.
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        // Uses the identity hash of this wrapper, not of the delegate. For example, description
        // "load" with hash 1234 gives "load@1234".
        int identityHashCode = System.identityHashCode(this);
        return this.description + "@" + identityHashCode;
    }
}
