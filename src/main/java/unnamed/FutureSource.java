package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ad SDK's internals: hands DeferredLoader the future it listens on. */
public interface FutureSource {
    ListenableFuture<?> getHandle();
}
