package unnamed;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of a table that holds a map's keys and values in turn (key, value, key, value,
 * ...), as a read-only set: entry i pairs table[2 * i] with table[2 * i + 1].
 */
public final class MapEntrySet<K, V> extends ReadOnlySet<Map.Entry<K, V>> {
    public final Object[] table;

    public MapEntrySet(Object[] table) {
        this.table = table;
    }

    @Override
    public int size() {
        return table.length / 2;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new AbstractList<Map.Entry<K, V>>() {
            @Override
            public Map.Entry<K, V> get(int index) {
                return new AbstractMap.SimpleImmutableEntry<>((K) table[2 * index], (V) table[2 * index + 1]);
            }

            @Override
            public int size() {
                return MapEntrySet.this.size();
            }
        }.iterator();
    }
}
