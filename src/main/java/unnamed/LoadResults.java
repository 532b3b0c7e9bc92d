package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is done from the start with its value: a listener runs at once on its executor,
 * get never waits and it can't be cancelled. DEFAULT (also named empty) is the one done with null,
 * the start of a chain of loads.
 */
public final class LoadResults<V> implements ListenableFuture2<V> {
    public static final LoadResults DEFAULT = new LoadResults(null);
    public static final LoadResults empty = DEFAULT;
    public static final LoadResults emptyResult = DEFAULT;

    public final V value;

    public LoadResults(V value) {
        this.value = value;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        if (listener == null) {
            throw new NullPointerException("Runnable was null.");
        }
        if (executor == null) {
            throw new NullPointerException("Executor was null.");
        }
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            AdsLogBase.error("RuntimeException while executing runnable " + listener + " with executor " + executor, e);
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final V get() {
        return this.value;
    }

    @Override
    public final V get(long timeout, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException();
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + this.value + "]]";
    }
}
