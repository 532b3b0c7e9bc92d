/*
 * A live view of a ParallelArrayMap's entries that reads its arrays directly. size and iteration
 * follow the map's current length, each entry is an immutable snapshot, and the iterator's remove
 * deletes through the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** The entry set of a ParallelArrayMap map: AbstractMapBuilderEntrySet answers contains and remove through the map. */
public final class ParallelArrayMapEntries<K, V> extends AbstractMapBuilderEntrySet<Map.Entry<K, V>, K, V> {
    public final ParallelArrayMap<K, V> map;

    public ParallelArrayMapEntries(ParallelArrayMap<K, V> a) {
        this.map = a;
    }

    @Override
    public int size() {
        return map.length;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new Iterator<Map.Entry<K, V>>() {
            private int next;
            // The index that next returned, or -1 when remove is not allowed.
            private int last = -1;

            @Override
            public boolean hasNext() {
                return next < map.length;
            }

            @Override
            public Map.Entry<K, V> next() {
                if (next >= map.length) {
                    throw new NoSuchElementException();
                }
                last = next++;
                // setValue is unsupported on this entry, so values change only through put.
                return new AbstractMap.SimpleImmutableEntry<>((K) map.keys[last], (V) map.values[last]);
            }

            @Override
            public void remove() {
                if (last < 0) {
                    throw new IllegalStateException();
                }
                map.checkIsMutable();
                map.removeEntryAt(last);
                // Removal shifts later entries down by one, so the entry after the removed one now
                // sits at last and comes next.
                next = last;
                last = -1;
            }
        };
    }
}
