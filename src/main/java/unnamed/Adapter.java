package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener (or any target) paired with the executor its calls run on; the ad components hand
 * sets of these to the listener hubs, which post each call to the pair's executor.
 */
public final class Adapter {
    public final Object listener;
    public final Executor executor;

    public Adapter(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
