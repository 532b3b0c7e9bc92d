package unnamed;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * The keys (offset 0) or the values (offset 1) of a table that holds a map's keys and values in
 * turn (key, value, key, value, ...), as a read-only list: element i is table[2 * i + offset].
 */
public final class MapElementList<E> extends ReadOnlyCollection<E> {
    public final int offset;
    public final Object[] table;

    public MapElementList(int offset, Object[] table) {
        this.offset = offset;
        this.table = table;
    }

    @Override
    public int size() {
        return table.length / 2;
    }

    @Override
    public Iterator<E> iterator() {
        return new AbstractList<E>() {
            @Override
            public E get(int index) {
                return (E) table[2 * index + offset];
            }

            @Override
            public int size() {
                return MapElementList.this.size();
            }
        }.iterator();
    }
}
