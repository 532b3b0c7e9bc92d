package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A finished future's listener: added to the future with an executor, it hands the future's
 * outcome to the callback, the value to onSuccess or the cause of the failure to onFailure (a
 * cancelled future fails with its CancellationException). Kind 0, the one its callers make.
 */
public final class ListenerTask implements Runnable, Invokable {
    public final Future future;
    public final int kind;
    public final FutureCallback callback;

    public ListenerTask(Future future, int kind, FutureCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
        this.target = null;
    }

    /** Kind 4: run when a library reload that the VOD screen's sort menu started is done (SwitchTask kind 13). */
    public final Object target;

    public ListenerTask(int kind, Object target) {
        this.future = null;
        this.kind = kind;
        this.callback = null;
        this.target = target;
    }

    /** The target's own step runs (the sort menu's screen reopens its group with the reloaded items). */
    @Override
    public Object invoke(Object arg) {
        if (this.target instanceof Action) {
            ((Action) this.target).invoke();
        }
        return UnitObject.instance;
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
