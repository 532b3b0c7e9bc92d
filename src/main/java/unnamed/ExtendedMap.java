/*
 * A Map that also carries IterMarker and offers a snapshot object.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, IterMarker {
    Object snapshot();
}
