/*
 * Produces the signal for type 40 as a future: an InitTask is given a settable future to complete,
 * its value is transformed, and the result is bounded by a timeout and backed by a fallback. The
 * task is scheduled only when the availability check returns 0 or 2; in every case the timeout and
 * the fallback handler still wrap the returned future. Both constructors keep only the context,
 * scheduler, executor and the two flags.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedFutureProvider implements SignalSource {
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public TimedFutureProvider(ProviderConfig providerConfig, Context context, ScheduledExecutorService scheduledExecutorService, ListeningExecutor authority, int i, boolean primaryEnabled, boolean secondaryEnabled) {
        this.context = context;
        this.scheduler = scheduledExecutorService;
        this.executor = authority;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    /** The graph's shape (ServiceProvider3): the services' time source first, and any executor for the background work. */
    public TimedFutureProvider(TimeSource timeSource, Context context, ScheduledExecutorService scheduledExecutorService, Executor executor, int maxRejected, boolean primaryEnabled, boolean secondaryEnabled) {
        this.context = context;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    @Override // unnamed.SignalSource
    public final int getSignalType() {
        return 40;
    }

    @Override // unnamed.SignalSource
    public final ListenableFuture2 getSignal() {
        SettableValueFuture signal = new SettableValueFuture();
        int availability = ApiAvailability.INSTANCE.checkAvailability(12451000, this.context);
        if (availability == 0 || availability == 2) {
            // InitTask runs on the shared ServiceExecutors.executor and receives the same settable
            // future that the pipeline below waits on.
            ServiceExecutors.executor.execute(new InitTask(this.context, signal));
        }
        // From the inside out: the settable future is wrapped, transformed by Transform(2, this)
        // on executor, limited to the FlagKeys.TIMEOUT value in milliseconds using scheduler for
        // the timer, and any Throwable along the way is replaced by the result of FallbackHandler.
        return FutureUtils.catching(FutureUtils.withTimeout(FutureUtils.transform(ClientWrapper.wrap(signal), new Transform(2, this), this.executor), ((Integer)StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.TIMEOUT)).longValue(), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new FallbackHandler(this), this.executor);
    }
}
