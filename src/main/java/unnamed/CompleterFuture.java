/*
 * A future tied to a Completer that it holds only weakly, with every Future operation forwarded to
 * an inner AbstractResolvableFuture. The inner future's describe text shows the completer's tag,
 * or says that the completer has been garbage collected. A successful cancel also clears the
 * completer's tag, payload and callbacks, but only if the completer can still be reached.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture<T> implements ListenableFuture2<T> {
    /**
     * Weak, so this future never keeps its completer alive; get() on it returns null once the
     * completer has been collected.
     */
    public final WeakReference<Completer<T>> completerRef;
    public final AbstractResolvableFuture<T> delegate = new AbstractResolvableFuture<T>() {
        @Override
        public final String describe() {
            Completer<T> completer = CompleterFuture.this.completerRef.get();
            if (completer == null) {
                return "Completer object has been garbage collected, future will fail soon";
            }
            return "tag=[" + completer.tag + "]";
        }
    };

    public CompleterFuture(Completer<T> completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // Read once before cancelling; it may already be null, and the null check below relies on
        // this single read.
        Completer<T> completer = this.completerRef.get();
        boolean cancel = this.delegate.cancel(z);
        // The completer is cleared only when the delegate reports that the cancel took effect, so
        // a false result leaves its fields as they were.
        if (cancel && completer != null) {
            completer.tag = null;
            completer.payload = null;
            completer.callbacks.set(null);
        }
        return cancel;
    }

    @Override
    public final T get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Tests the delegate's state object for the Cancelled type directly instead of going
        // through a delegate method.
        return this.delegate.state instanceof AbstractResolvableFuture.Cancelled;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final T get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }
}
