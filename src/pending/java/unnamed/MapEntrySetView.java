/*
 * Immutable set of map entries kept in an array with a separate element count. Membership is
 * answered by looking the key up in the backing map, and iteration and array copying go through
 * the element list built by createAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends ImmutableHashSet {
    public final transient ImmutableMapBase map;
    public final transient Object[] elements;
    public final transient int size;

    public MapEntrySetView(ImmutableMapBase map, Object[] elements, int size) {
        this.map = map;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int toArray2(Object[] dst2) {
        return elementList().toArray2(dst2);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object k = entry.getKey();
            Object v = entry.getValue();
            // An entry counts as present only when its value is non-null and equals the map's
            // value for its key, e.g. ("a", 1) when the map holds "a" → 1. Null values never
            // match.
            return v != null && v.equals(map.get(k));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return elementList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        return new MapEntryAsList(this);
    }

    @Override
    public final int size() {
        // The stored count is used, not the array length.
        return this.size;
    }
}
