/*
 * Entry-set view over a BuilderMap. Size, emptiness and clear go straight to the map, iteration
 * uses BuilderMap.EntryIterator, and add and addAll always throw UnsupportedOperationException.
 * removeAll and retainAll call the map's checkMutable before the inherited bulk operation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2<K, V> extends AbstractEntrySet {

    public final BuilderMap<K, V> map;

    public EntrySetView2(BuilderMap<K, V> map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        Map.Entry e = (Map.Entry) element;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        BuilderMap<K, V> m = this.map;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object e = it.next();
            // Each element must be a non-null Map.Entry whose key findKey locates at a
            // non-negative index, and whose value equals valueArray at that index. A null, a
            // non-entry, or a ClassCastException from the lookup returns false, and an empty
            // collection returns true.
            if (e == null) return false;
            try {
                Map.Entry entry = (Map.Entry) e;
                int g = m.findKey((K) entry.getKey());
                if (g < 0) {
                    return false;
                } else if (!Objects2.areEqual(m.valueArray[g], entry.getValue())) {
                    return false;
                }
            } catch (ClassCastException e2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getSize() {
        return this.map.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        BuilderMap<K, V> m = this.map;
        return new BuilderMap.EntryIterator<>(m);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }
}
