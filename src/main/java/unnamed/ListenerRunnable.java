package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/**
 * Run once its future is done (after Guava's Futures.addCallback listener): hands the future's
 * value to the callback's onSuccess, or its failure's cause to onFailure.
 */
public final class ListenerRunnable implements Runnable {
    public final ListenableFuture2 future;
    public final int kind;
    public final Object callback;

    public ListenerRunnable(ListenableFuture2 future, int kind, Object callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        FutureCallback target = (FutureCallback) callback;
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            target.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            target.onFailure(e);
            return;
        }
        target.onSuccess(value);
    }
}
