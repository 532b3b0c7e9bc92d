package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for the ad SDK's internals: a settable future that listeners chain on (Guava's AbstractFuture). */
public abstract class ChainableFuture<V> extends AbstractFuture<V> implements FutureValue<V> {
}
