package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the ad SDK's internals: the adapters by name (AdapterResolver) and what is known of
 * each (DeferredReports). Nothing registers here, so both stay empty.
 */
public class AdapterRegistry {
    public final ConcurrentHashMap adapters = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, AdapterInfo> infos = new ConcurrentHashMap<>();

    public AdapterInfo get(String name) {
        return name != null ? this.infos.get(name) : null;
    }
}
