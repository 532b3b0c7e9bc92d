package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad SDK service type that the ad components' graph hands on (a stand-in: the SDK's service is
 * not rebuilt here). It keeps the event codes recorded to it (CodeMappingListener maps logged
 * events to them), in order.
 */
public class Policy {
    public final List<Integer> codes = new CopyOnWriteArrayList<>();
    /** The client that the service works through (a context adapter, a logger client), and what is registered with it. */
    public final Object client;
    public final List<Object> registered = new CopyOnWriteArrayList<>();

    public Policy() {
        this(null);
    }

    public Policy(Object client) {
        this.client = client;
    }

    public void register(Object item) {
        registered.add(item);
    }

    public void record(int code) {
        codes.add(code);
    }
}
