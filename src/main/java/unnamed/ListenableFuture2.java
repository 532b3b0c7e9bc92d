package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future whose completion runs the listeners given to it, each on its executor.
 */
public interface ListenableFuture2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
