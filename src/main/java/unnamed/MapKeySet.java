/*
 * Each method chooses its path by testing indexed, which only the one-argument constructor sets;
 * map and list are set only by the two-argument constructor. add and addAll throw in both modes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Key set view. Built over an ImmutableMap2 with its key list it is read-only; built over an
 * IndexedArrayMap it reads the map and passes clear and remove through to it.
 */
public final class MapKeySet<E> extends ReadOnlySet<E> {

    public final transient KeyList list;
    public final transient ImmutableMap2 map;
    public final IndexedArrayMap<E, ?> indexed;

    public MapKeySet(ImmutableMap2 map, KeyList list) {
        this.map = map;
        this.list = list;
        this.indexed = null;
    }

    public MapKeySet(IndexedArrayMap<E, ?> map) {
        this.map = null;
        this.list = null;
        this.indexed = map;
    }

    @Override
    public final int copyIntoArray(Object[] objects) {
        // In indexed mode, copyIntoArray, asImmutableList and iterator use the parent class or a
        // KeyIterator over the map, while list mode hands them straight to the key list.
        if (indexed != null) {
            return super.copyIntoArray(objects);
        }
        return this.list.copyIntoArray(objects);
    }

    @Override
    public final boolean contains(Object object) {
        if (indexed != null) {
            return indexed.containsKey(object);
        }
        // In list mode a key counts as present only if the map returns a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public final ReadOnlyCollection asImmutableList() {
        if (indexed != null) {
            return super.asImmutableList();
        }
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        if (indexed != null) {
            return new IndexedArrayMap.KeyIterator<>(indexed);
        }
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        if (indexed != null) {
            // Indexed mode reads the map's size field directly.
            return indexed.size;
        }
        return this.map.size();
    }

    @Override
    public boolean isEmpty() {
        return indexed != null ? indexed.isEmpty() : size() == 0;
    }

    @Override
    public boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        if (indexed == null) {
            throw new UnsupportedOperationException();
        }
        indexed.clear();
    }

    @Override
    public boolean remove(Object obj) {
        if (indexed == null) {
            throw new UnsupportedOperationException();
        }
        // checkMutable runs before the lookup, so its check applies even when the key is absent; a
        // key that is found is removed by its index.
        indexed.checkMutable();
        int idx = indexed.indexOf((E) obj);
        if (idx >= 0) {
            indexed.removeAt(idx);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if (indexed == null) {
            throw new UnsupportedOperationException();
        }
        // removeAll and retainAll also run checkMutable first, then defer to the parent class's
        // bulk logic.
        indexed.checkMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        if (indexed == null) {
            throw new UnsupportedOperationException();
        }
        indexed.checkMutable();
        return super.retainAll(c);
    }
}
