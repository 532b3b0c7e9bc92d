/*
 * Wraps a SignalSource so that its signal future can be given a time limit and its failures are
 * handled. The signal type passes through unchanged.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutDecorator implements SignalSource {

    public final SignalSource delegate;
    public final long timeout;
    public final ScheduledExecutorService executor;

    public TimeoutDecorator(SignalSource delegate, long timeout, ScheduledExecutorService scheduledExecutor) {
        this.delegate = delegate;
        this.timeout = timeout;
        this.executor = scheduledExecutor;
    }

    @Override
    public final int getSignalType() {
        return delegate.getSignalType();
    }

    @Override
    public final ListenableFuture2 getSignal() {
        ListenableFuture2 signal = delegate.getSignal();
        // The unit is read from the flag on every call, so a timeout of 500 means 500 microseconds
        // when timeoutInMicros is true and 500 milliseconds otherwise. A timeout of zero or less
        // leaves the future without a limit. Any Throwable goes to ActionCallback on the callback
        // executor.
        TimeUnit timeUnit = ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.timeoutInMicros)).booleanValue()
                ? TimeUnit.MICROSECONDS
                : TimeUnit.MILLISECONDS;
        long timeout = this.timeout;
        return FutureUtils.catching(timeout > 0L ? FutureUtils.withTimeout(signal, timeout, timeUnit, executor) : signal,
                Throwable.class, new ActionCallback(2, this), ServiceExecutors.callbackExecutor);
    }
}
