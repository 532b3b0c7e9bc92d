package unnamed;

import java.util.Set;

public final class HttpRetryPolicy {

    public static final Set<Integer> RETRYABLE_CODES = kotlin.collections.SetsKt.setOf(new Integer[]{
            429, 469, 503, 509
    });

    /** One backoff state per lower-cased host, shared by all providers of that host. */
    public static final ThreadSafeCache<String, HostState> hosts = new ThreadSafeCache<>(3);

    public static final class HostState {
        public final ChannelSession handler;
        /** Raw clock time until which the host stays blocked. */
        public long blockedUntil;
        /** Failures counted within consecutive backoff windows. */
        public int failures;

        public HostState(ChannelSession handler) {
            this.handler = handler;
        }
    }
}
