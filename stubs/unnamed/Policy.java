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

    public void record(int code) {
        codes.add(code);
    }
}
