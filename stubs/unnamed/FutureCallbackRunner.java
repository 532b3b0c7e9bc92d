package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Stand-in for the ad SDK's internals: run once future is done, hands its value to the callback's
 * onSuccess, or its failure to onFailure (Guava's Futures.addCallback step).
 */
public final class FutureCallbackRunner implements Runnable {
    public final Future future;
    public final int kind;
    public final FutureCallback callback;

    public FutureCallbackRunner(Future future, int kind, FutureCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
