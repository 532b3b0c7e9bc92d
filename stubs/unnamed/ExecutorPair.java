package unnamed;

import java.util.concurrent.Executor;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's class): ServiceSupplier and
 * ComposedSupplier make one from a component the graph gives and the executor it runs on, kept as
 * given; the SDK's own work on them is not rebuilt.
 */
public final class ExecutorPair {
    public final Object component;
    public final Executor executor;

    public ExecutorPair(Object component, Executor executor) {
        this.component = component;
        this.executor = executor;
    }
}
