/*
 * Signal source of type 49 that yields an empty Bundle. The future is bounded by a timeout taken
 * from the bundleSignalTimeout flag and then passed through SignalBundleTransform on the shared
 * executor.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutBundleProvider implements SignalSource {
    public final ScheduledExecutorService scheduler;

    public TimeoutBundleProvider(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final int getSignalType() {
        return 49;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        LoadResults bundleFuture = FutureUtils.immediateFuture(new Bundle());
        ConfigFlag timeoutFlag = FlagKeys.bundleSignalTimeout;
        // The timeout, in milliseconds on this provider's scheduler, is read from the store on
        // every call, so a changed flag applies to the next signal.
        return FutureUtils.transform(FutureUtils.withTimeout(bundleFuture, (Long) StoreHolder.INSTANCE.tertiaryStore.get(timeoutFlag), TimeUnit.MILLISECONDS, scheduler), new SignalBundleTransform(), ExecutorHolder.executor);
    }
}
