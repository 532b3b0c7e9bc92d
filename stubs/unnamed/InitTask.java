package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's internals: the task that asks the platform for the app's signal
 * (TimedFutureProvider's) and completes the signal with it. No platform service answers here, so
 * the signal completes with no value. No ad is ever really loaded.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final SettableValueFuture signal;

    public InitTask(Context context, SettableValueFuture signal) {
        this.context = context;
        this.signal = signal;
    }

    /** Made with no arguments (TaskSupplier 9): there is no signal to complete. */
    public InitTask() {
        this(null, null);
    }

    @Override
    public void run() {
        if (signal != null) {
            signal.set(null);
        }
    }
}
