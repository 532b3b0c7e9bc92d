/*
 * Callable that captures the session's state as a SnapshotResult: the stored payload, whether it
 * has loaded, app activity, whether a request is pending and whether the request count is under
 * its configured limit. The payload step may clear an expired payload as a side effect.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {

    public final LazyFutureHolder holder;

    public SnapshotCallable(LazyFutureHolder lazyFutureHolder) {
        this.holder = lazyFutureHolder;
    }

    @Override
    public final Object call() {
        final LazyFutureHolder lazyFutureHolder = this.holder;
        SessionState session = lazyFutureHolder.session;

        String payload;
        StoreHolder storeHolder;
        resolve:
        {
            synchronized (session) {
                storeHolder = StoreHolder.INSTANCE;
                // A payload is reported only when the expiry-check flag is on and the session is
                // enabled; otherwise, or when the payload is the {} marker, the empty string is
                // used.
                if ((Boolean) storeHolder.tertiaryStore.get(FlagKeys.EXPIRY_CHECK_ENABLED) && session.isEnabled()) {
                    long expiry = session.expirySeconds;
                    App.INSTANCE.clock.getClass();
                    // Expiry is in seconds: with expirySeconds 100 and a clock of 101500 ms, 100 <
                    // 101 and the payload expires; after the reset, Long.MAX_VALUE never passes
                    // this check.
                    if (expiry < System.currentTimeMillis() / 1000L) {
                        // The stored payload has expired: clear it and report nothing.
                        session.payload = "{}";
                        session.expirySeconds = Long.MAX_VALUE;
                        payload = "";
                        break resolve;
                    }
                    if (!session.payload.equals("{}")) {
                        payload = session.payload;
                        break resolve;
                    }
                }
                payload = "";
            }
        }

        boolean loaded;
        synchronized (session) {
            loaded = session.loaded;
        }
        boolean active = App.INSTANCE.status.isActive();
        SessionState currentSession = lazyFutureHolder.session;
        boolean hasPending = currentSession.pendingRequest != null;
        long requestCount = currentSession.requestCount;
        boolean underLimit = requestCount < (Long) storeHolder.tertiaryStore.get(FlagKeys.REQUEST_LIMIT);

        return new SnapshotResult(payload, loaded, active, hasPending, underLimit);
    }

}
