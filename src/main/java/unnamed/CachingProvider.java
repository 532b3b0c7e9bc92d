/*
 * Caches the future from the delegate's loadSignal for ttlMillis and hands it out from getSignal.
 * The backgroundRefreshMode flag in StoreHolder's tertiaryStore picks one of two paths. With the
 * flag off, an absent or expired entry is replaced by a new load on the call. With it on, the
 * first load happens under a lock and a fixed-delay task may be scheduled once. Expired entries
 * are then replaced on the call only if no schedule was started, and the old future may be
 * returned. The cache and refreshScheduled references are shared by all calling threads.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingProvider implements SignalSource
{
    public final Executor executor;
    public final TrackingClient analytics;
    public final ServiceConfig clock;
    public final SignalSource delegate;
    /**
     * Holds the current CachedSignal, or null until the first load.
     */
    public final AtomicReference cache;
    /**
     * Becomes true once the fixed-delay task is scheduled and is never reset here.
     */
    public final AtomicReference refreshScheduled;
    public final long ttlMillis;
    
    public CachingProvider(final SignalSource delegate, final long ttlMillis, final ServiceConfig clock, final Executor executor, final TrackingClient analytics) {
        this.cache = new AtomicReference();
        this.clock = clock;
        this.delegate = delegate;
        this.ttlMillis = ttlMillis;
        this.executor = executor;
        this.analytics = analytics;
        this.refreshScheduled = new AtomicReference(false);
    }
    
    @Override
    public final int getSignalType() {
        return this.delegate.getSourceId();
    }

    @Override
    public final ListenableFuture2 getSignal() {
        final BooleanFlagDefinition refreshModeFlag = FlagKeys.backgroundRefreshMode;
        final StoreHolder instance = StoreHolder.INSTANCE;
        CachedSignal cached;
        // No lock on this path, so two callers that both find an expired entry may each start a
        // load, and the last set wins.
        if (!((Boolean) instance.tertiaryStore.get(refreshModeFlag))) {
            cached = (CachedSignal) this.cache.get();
            // An entry is still served while expiresAt is at or after the clock's current time.
            if (cached != null && cached.expiresAt >= cached.clock.now()) {
                return cached.future;
            }
            cached = new CachedSignal(this.delegate.loadSignal(), this.ttlMillis, this.clock);
            this.cache.set(cached);
        }
        else {
            final BooleanFlagDefinition scheduleFlag = FlagKeys.scheduledRefreshEnabled;
            // getAndSet returns the old value, so only the first caller that finds the schedule
            // flag on schedules DispatchRunnable kind 7, first after ttlMillis and then every
            // ttlMillis.
            if ((Boolean) instance.tertiaryStore.get(scheduleFlag) && !(Boolean) this.refreshScheduled.getAndSet(true)) {
                ServiceExecutors.scheduledExecutor.scheduleWithFixedDelay(new DispatchRunnable(7, this), this.ttlMillis, this.ttlMillis, TimeUnit.MILLISECONDS);
            }
            // The lock makes concurrent first callers share one load; the check after it reads the
            // entry outside the lock.
            synchronized (this) {
                cached = (CachedSignal) this.cache.get();
                if (cached == null) {
                    final ListenableFuture2 signal = this.delegate.loadSignal();
                    this.cache.set(new CachedSignal(signal, this.ttlMillis, this.clock));
                    return signal;
                }
            }
            // Expired entries are only refreshed here while no scheduled refresh is running
            if (!(Boolean) this.refreshScheduled.get() && cached.expiresAt < cached.clock.now()) {
                final ListenableFuture2 stale = cached.future;
                final SignalSource delegate = this.delegate;
                final long ttlMillis = this.ttlMillis;
                final ServiceConfig clock = this.clock;
                cached = new CachedSignal(delegate.loadSignal(), ttlMillis, clock);
                this.cache.set(cached);
                final BooleanFlagDefinition staleFlag = FlagKeys.serveStaleEnabled;
                // With stale serving on, this caller gets the old future at once, while the new
                // load waits in the cache for later calls.
                if ((Boolean) instance.tertiaryStore.get(staleFlag)) {
                    final BooleanFlagDefinition loggingFlag = FlagKeys.staleLoggingEnabled;
                    if ((Boolean) instance.tertiaryStore.get(loggingFlag)) {
                        final TrackingRequest createRequest = this.analytics.createRequest();
                        createRequest.put("action", "");
                        createRequest.put("", String.valueOf(this.delegate.getSourceId()));
                        createRequest.log();
                    }
                    return stale;
                }
            }
        }
        // Returns the new entry on the flag-off path, a still fresh entry, or the replacement when
        // stale serving is off.
        return cached.future;
    }
}
