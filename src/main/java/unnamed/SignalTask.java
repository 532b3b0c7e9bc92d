/*
 * Produces a signal of type 12 for an ad request. Each getSignal call tags the request parameters
 * with the sequence number and, when a flag is on, the time since start and the app's foreground
 * state. It then records the request with the session metrics and merges in network parameters. It
 * returns an already-completed future holding a SignalCallable built from these values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class SignalTask implements SignalSource {
    public final Context context;
    public final String sequenceNumber;
    public final String adUnitId;
    public final SessionEventListener sessionEventListener;
    public final NetworkMonitor networkMonitor;
    public final AdRequestOptions adRequestOptions;
    public final ContextProvider contextProvider;
    public final AdRequestInfo2 requestParams;
    public final ConnectivityDetector connectivityDetector;
    public final long startTime;

    public SignalTask(Context context, String str, String str2, SessionEventListener sessionEventListener, NetworkMonitor networkMonitor, AdRequestOptions adRequestOptions, AdRequestInfo2 adRequestInfo2, ConnectivityDetector connectivityDetector, long j) {
        this.context = context;
        this.sequenceNumber = str;
        this.adUnitId = str2;
        this.sessionEventListener = sessionEventListener;
        this.networkMonitor = networkMonitor;
        this.adRequestOptions = adRequestOptions;
        // The context provider is created once, at construction, from the app-wide factory, and is
        // reused for every signal.
        this.contextProvider = App.instance.contextProvider.create();
        this.requestParams = adRequestInfo2;
        this.connectivityDetector = connectivityDetector;
        this.startTime = j;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        Bundle bundle = new Bundle();
        // Written on each call, so it replaces any earlier seq_num in the shared parameter map.
        this.requestParams.params.put("seq_num", this.sequenceNumber);
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.TRACK_ACCESS)).booleanValue()) {
            AdRequestInfo2 adRequestInfo2 = this.requestParams;
            App.instance.clock.getClass();
            // The elapsed time is in milliseconds since startTime. With a start of 1000 and a
            // current time of 1250, tsacc is "250".
            adRequestInfo2.addParam("tsacc", String.valueOf(System.currentTimeMillis() - this.startTime));
            // The value is "1" in the foreground and "0" otherwise.
            this.requestParams.addParam("foreground", true != CookieLogger.isAppForeground(this.context) ? "0" : "1");
        }
        ServiceRequest serviceRequest = this.adRequestOptions.requestInfo;
        SessionMetrics sessionInfoCache = this.sessionEventListener.stats;
        // The metrics lock is taken before the cache lock. Any other code holding both should keep
        // this order, or the two could deadlock.
        synchronized (sessionInfoCache.lock) {
            long now = sessionInfoCache.clock.now();
            sessionInfoCache.lastUpdate = now;
            CacheHolder cacheHolder = sessionInfoCache.cache;
            synchronized (cacheHolder.lock) {
                cacheHolder.store.record(serviceRequest, now);
            }
        }
        // Network parameters are copied into the bundle last, just before it is handed to the
        // callable.
        bundle.putAll(this.networkMonitor.getParams());
        return Futures.immediateFuture(new SignalCallable(this.context, bundle, this.sequenceNumber, this.adUnitId, this.contextProvider, this.adRequestOptions.adUnitId, this.connectivityDetector));
    }

    @Override
    public final int getSignalType() {
        // Fixed type code that identifies this signal source.
        return 12;
    }
}
