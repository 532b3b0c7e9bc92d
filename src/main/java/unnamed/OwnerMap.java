package unnamed;

import java.util.Map;

/**
 * A multimap whose values per key are lists that its value source makes (Guava's custom list
 * multimap): the map view wraps each key's list, and a removed key's values are handed back in a
 * fresh list from that source.
 */
public class OwnerMap extends CollectionMap {
    public final ValueSource valueSource;

    public OwnerMap(Map map, ValueSource valueSource) {
        super(map);
        this.valueSource = valueSource;
    }
}
