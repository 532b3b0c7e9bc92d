package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: done when all of the given futures are (ResultNotifier waits
 * for both of an ad's futures). With allMustSucceed, the first failure fails it (Guava's allAsList),
 * else a failed future gives null in its place (successfulAsList).
 */
public final class CombinedFuture extends ChainableFuture<List<Object>> {
    public CombinedFuture(List futures, boolean allMustSucceed) {
        ListenableFuture combined = allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures);
        setFuture(combined);
    }
}
