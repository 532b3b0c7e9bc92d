package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Stand-in for the ad SDK's internals: a callback told apart by kind, with the object it reports
 * to (kind 8: ResultNotifier, after both of an ad's futures are done). No ad is ever loaded, so it
 * reports nothing further.
 */
public final class KeyStatus implements FutureCallback, Runnable {
    public final int kind;
    public final Object target;

    public KeyStatus(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void run() {
    }
}
