/*
 * Iterates an IndexedArrayMap's entries by position, creating for each index a MapEntry view bound
 * to that map.
 */
package unnamed;

import java.util.Map;

public final class MapEntryIterator extends IndexedArrayMap<Object, Object>.IndexIterator<Map.Entry<Object, Object>> {
    public final IndexedArrayMap map;

    public MapEntryIterator(IndexedArrayMap map) {
        map.super();
        this.map = map;
    }

    @Override
    public final Object elementAt(int i) {
        return this.map.new MapEntry(i);
    }
}
