/*
 * Set view of an immutable map's keys: size comes from the map, while order, iteration and the
 * list view come from list, so list must hold exactly the map's keys.
 */
package unnamed;

import java.util.Iterator;

/** Key set of an immutable map: membership is a lookup in the map, iteration goes over list. */
public final class MapKeySetView extends ImmutableHashSet {
    public final transient ImmutableMapImpl map;
    public final transient ImmutableList list;

    public MapKeySetView(ImmutableMapImpl map, ImmutableList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object o) {
        return map.get(o) != null;
    }

    @Override
    public final Iterator iterator() {
        return list.iterator();
    }

    @Override
    public final ImmutableList createAsList() {
        return list;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final void fillArray(Object[] array) {
        copyInto(array);
    }

    @Override
    public final int copyInto(Object[] array) {
        // Fills from index 0 in list order and returns the count written, so the array needs room
        // for size() entries.
        int i = 0;
        for (Object key : list) {
            array[i++] = key;
        }
        return i;
    }
}
