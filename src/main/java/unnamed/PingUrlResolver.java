package unnamed;

import java.util.Random;

/**
 * Stand-in for the ad SDK's internals: resolves a ping URL before it is sent (BeaconDispatcher).
 * It knows no URL to resolve, so isResolvable is false and resolve answers the URL it is given.
 */
public final class PingUrlResolver {
    public static boolean isResolvable(String url) {
        return false;
    }

    public final ListenableFuture2 resolve(String url, Random random) {
        return Futures.immediateFuture(url);
    }
}
