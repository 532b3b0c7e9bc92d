package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A finished future's listener: added to the future with an executor, it hands the future's
 * outcome to the callback, the value to onSuccess or the cause of the failure to onFailure (a
 * cancelled future fails with its CancellationException). Kind 0, the one its callers make.
 */
public final class ListenerTask implements Runnable {
    public final Future future;
    public final int kind;
    public final ResultCallback6 callback;

    public ListenerTask(Future future, int kind, ResultCallback6 callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object value;
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    value = this.future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            this.callback.onFailure(e);
            return;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        this.callback.onSuccess(value);
    }
}
