package unnamed;

import java.util.concurrent.Delayed;

/**
 * A future that takes its delegate's outcome unless its timer fires first
 * (TimeoutFutureRunnable), in which case it fails with a TaskTimeoutException.
 */
public class TimedTask<V> {
    public ListenableFuture2<V> delegate;
    public Delayed timer;
    public final SettableValueFuture<V> result = new SettableValueFuture<>();

    public TimedTask(ListenableFuture2<V> delegate) {
        this.delegate = delegate;
    }

    public void complete(ListenableFuture2<V> future) {
        this.result.setFuture(future);
    }

    public void fail(Throwable cause) {
        this.result.setException(cause);
    }
}
