package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor whose submitted tasks answer with futures that take listeners. */
public interface ListeningExecutor extends ExecutorService {

    @Override
    ListenableFuture2 submit(Callable task);

    @Override
    ListenableFuture2 submit(Runnable task);

    /** Runs {@code task} on this executor, without a future. */
    default void post(Runnable task) {
        execute(task);
    }

    /** submit under the names CloseableExecutor's callers use. */
    default ListenableFuture2 submitCallable(Callable task) { return submit(task); }

    default ListenableFuture2 submitRunnable(Runnable task) { return submit(task); }
}
