package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ad SDK's internals: a future an ad's assets arrive through (AdVideoHolder.primaryFuture); Guava's ListenableFuture. */
public interface FutureValue<V> extends ListenableFuture<V> {
}
