package unnamed;

import java.util.concurrent.Executor;

/**
 * The side of a CompleterFuture that completes it (as androidx's callback-to-future Completer):
 * tag names it in the future's toString, payload is the future it completes, callbacks runs the
 * cancellation listeners once the future is cancelled. After a completion all three are let go.
 */
public final class Completer<T> {
    public Object tag;
    public CompleterFuture<T> payload;
    public AbstractResolvableFuture<Void> callbacks = new AbstractResolvableFuture<Void>() {};
    public boolean attemptedSetting;

    /** Completes the future with value; false if it was already done. */
    public boolean set(T value) {
        this.attemptedSetting = true;
        CompleterFuture<T> future = this.payload;
        boolean done = future != null && future.delegate.set(value);
        if (done) {
            release();
        }
        return done;
    }

    /** Fails the future with error; false if it was already done. */
    public boolean setException(Throwable error) {
        this.attemptedSetting = true;
        CompleterFuture<T> future = this.payload;
        boolean done = future != null && future.delegate.setException(error);
        if (done) {
            release();
        }
        return done;
    }

    /** Cancels the future; false if it was already done. */
    public boolean setCancelled() {
        this.attemptedSetting = true;
        CompleterFuture<T> future = this.payload;
        boolean done = future != null && future.delegate.cancel(true);
        if (done) {
            release();
        }
        return done;
    }

    /** Runs listener on executor once the future is cancelled (at once if it already is). */
    public void addCancellationListener(Runnable listener, Executor executor) {
        AbstractResolvableFuture<Void> callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.addListener(listener, executor);
        }
    }

    private void release() {
        this.tag = null;
        this.payload = null;
        this.callbacks = null;
    }
}
