package unnamed;

import java.util.AbstractMap;

/** A key and its value that cannot be changed (the entries a multimap's map view hands out). */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
