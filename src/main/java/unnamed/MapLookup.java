/*
 * Resolves task handlers by string key from a map supplied at construction.
 */
package unnamed;

import java.util.Map;

public final class MapLookup implements TaskHandlerLookup {
    public final Map entries;

    public MapLookup(Map map) {
        this.entries = map;
    }

    @Override
    public final TaskHandler lookupByKey(int i, String key) {
        // The int argument is ignored, and a key that is not in the map yields null.
        return (TaskHandler) this.entries.get(key);
    }
}
