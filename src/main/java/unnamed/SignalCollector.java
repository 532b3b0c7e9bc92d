/*
 * Starts collecting signals from a set of SignalSource objects and returns one CollectedFuture
 * over them all. Each call opens a tracking session, reads a skip list and a start-stamp flag from
 * the tertiary feature-flag store, asks each source not skipped for its signal future, and
 * attaches a SignalTimingListener that writes into one shared timing bundle. The futures are
 * combined by SignalResultCombiner through a CollectedFutureTask tied to the constructor's
 * executor. startTimeMillis is instance state that every call overwrites.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SignalCollector {
    public final Context context;
    public final EventLogger eventLogger;
    public final Executor executor;
    /**
     * Iterated as SignalSource elements; the Set's iteration order decides the order of the
     * futures.
     */
    public final Set signalProviders;
    /**
     * Set by each collectSignals call, so a later call replaces the earlier start time.
     */
    public long startTimeMillis = 0;
    public int state = 0;
    public final TrackingClient clock;

    public SignalCollector(Context context, Executor2 executor, Set set, EventLogger eventLogger, TrackingClient clock) {
        this.context = context;
        this.executor = executor;
        this.signalProviders = set;
        this.eventLogger = eventLogger;
        this.clock = clock;
    }

    public final CollectedFuture collectSignals(Object obj, Bundle bundle, boolean z) {
        // Version 8 tracker, begun before any source is asked for its signal.
        TrackingSession createTracker = SharedUtils.createTrackerByVersion(8, this.context);
        createTracker.begin();
        ArrayList arrayList = new ArrayList(this.signalProviders.size());
        // Comma-separated keys of signal sources that are skipped.
        List emptyList = new ArrayList();
        StringFlagParameter stringFlagParameter = FlagKeys.SKIPPED_SIGNAL_KEYS;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        FeatureFlags featureFlags = storeHolder.tertiaryStore;
        // An empty flag value leaves the list empty, so nothing is skipped; e.g. "3,7" skips
        // sources whose getSignalType() prints as 3 or 7. Parts are not trimmed, so "3, 7" would
        // not skip 7.
        if (!((String) featureFlags.get(stringFlagParameter)).isEmpty()) {
            emptyList = Arrays.asList(((String) storeHolder.tertiaryStore.get(stringFlagParameter)).split(","));
        }
        App adsSdkRuntime = App.instance;
        adsSdkRuntime.clock.getClass();
        // Monotonic time since boot, unaffected by wall-clock changes; the per-source start times
        // below use the same clock.
        this.startTimeMillis = SystemClock.elapsedRealtime();
        Bundle bundle2 = new Bundle();
        // Stamped in wall-clock millis only when the flag is on and a caller bundle exists; the
        // key depends on whether obj is a BundleHolder.
        if (((Boolean) storeHolder.tertiaryStore.get(FlagKeys.RECORD_SIGNAL_START)) && bundle != null) {
            adsSdkRuntime.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (obj instanceof BundleHolder) {
                bundle.putLong("client-signals-start", currentTimeMillis);
            } else {
                bundle.putLong("gms-signals-start", currentTimeMillis);
            }
        }
        for (SignalSource signalSource : (Set<SignalSource>) this.signalProviders) {
            if (!emptyList.contains(String.valueOf(signalSource.getSignalType()))) {
                App.instance.clock.getClass();
                // Taken just before getSignal(), so the listener can time each source from its own
                // start.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ListenableFuture2 signalFuture = signalSource.getSignal();
                // All listeners write into the same bundle2, which the combiner also receives, and
                // they run on the callback executor.
                signalFuture.addListener(new SignalTimingListener(this, elapsedRealtime, signalSource, bundle2), ServiceExecutors.callbackExecutor);
                arrayList.add(signalFuture);
            }
        }
        // The combined future gets an immutable snapshot while the combiner gets the list itself;
        // both hold the same futures.
        ImmutableList copyOf = ImmutableList.copyOf(arrayList);
        SignalResultCombiner combiner = new SignalResultCombiner(arrayList, obj, z, bundle, bundle2);
        CollectedFuture combinedFuture = new CollectedFuture(copyOf, true, false);
        combinedFuture.pendingTask = new CollectedFutureTask(combinedFuture, combiner, this.executor);
        combinedFuture.init();
        // The logging listener is added only when DeviceInfo is enabled and runs through the
        // direct executor.
        if (DeviceInfo.isEnabled()) {
            // The session goes to the logger when the signals fail (ResultBridge).
            combinedFuture.addListener(new ListenerTask(combinedFuture, 0, new ResultBridge(this.eventLogger, createTracker)), ServiceExecutors.directExecutor);
        }
        // Returned at once; no signal is waited on here.
        return combinedFuture;
    }
}
