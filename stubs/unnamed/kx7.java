package unnamed;

import java.util.concurrent.Executor;

/**
 * A value of the ad SDK's component graph (a stand-in for the SDK's obfuscated class of that name):
 * ServiceSupplier and ComposedSupplier make one from a component the graph gives and the executor
 * it runs on, kept as given; the SDK's own work on them is not rebuilt.
 */
public final class kx7 {
    public final Object component;
    public final Executor executor;

    public kx7(Object component, Executor executor) {
        this.component = component;
        this.executor = executor;
    }
}
