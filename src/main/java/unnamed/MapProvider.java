package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A multibound map of the ad SDK's component graphs: each get() builds a new map with the
 * current value of each entry's provider, in the order the entries were put.
 */
public final class MapProvider implements Provider2 {
    public final Map<Object, Object> providers;

    public MapProvider(Map providers) {
        this.providers = providers;
    }

    /** A builder sized for the given number of entries. */
    public static Builder builder(int size) {
        return new Builder(size);
    }

    @Override
    public Map<Object, Object> get() {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(Math.max(16, providers.size() * 2));
        for (Map.Entry<Object, Object> entry : providers.entrySet()) {
            map.put(entry.getKey(), ProviderBase.valueOf(entry.getValue()));
        }
        return Collections.unmodifiableMap(map);
    }

    /** Collects the keyed providers of a {@link MapProvider}. */
    public static final class Builder {
        private final LinkedHashMap<Object, Object> providers;

        Builder(int size) {
            this.providers = new LinkedHashMap<>(Math.max(16, size * 2));
        }

        public Builder put(Object key, Object provider) {
            providers.put(DependencyProvider2.requireNonNull(key, "key"), DependencyProvider2.requireNonNull(provider, "provider"));
            return this;
        }

        public Builder putFactory(Object key, Object provider) {
            return put(key, provider);
        }

        public Builder putProvider(Object key, Object provider) {
            return put(key, provider);
        }

        public MapProvider build() {
            return new MapProvider(providers);
        }
    }
}
