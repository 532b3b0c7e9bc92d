package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: a delegate kept with the executor it is called on. No ad is ever really loaded. */
public final class ExecutorBoundDelegate {
    public final MultiDelegate delegate;
    public final Executor executor;

    public ExecutorBoundDelegate(MultiDelegate delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
}
