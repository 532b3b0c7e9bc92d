/*
 * Base supplier over a read-only view of a LinkedHashMap, which keeps insertion order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapBackedSupplier implements Provider2 {
    public final Map map;

    public MapBackedSupplier(LinkedHashMap linkedHashMap) {
        this.map = Collections.unmodifiableMap(linkedHashMap);
    }
}
