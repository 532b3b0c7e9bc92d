package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's internals: the ad component's settings, which tell the listeners
 * added to them (each on its executor) when they change.
 */
public class AdSettings {
    public final List<Object> listeners = new ArrayList<>();
    public final List<Executor> executors = new ArrayList<>();

    public synchronized void addListener(Object listener, Executor executor) {
        listeners.add(listener);
        executors.add(executor);
    }
}
