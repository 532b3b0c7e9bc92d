package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet<E> extends BaseSet<E> {
    public final IndexedMap<E, ?> map;

    public MapKeySet(IndexedMap<E, ?> map) {
        super(0);
        this.map = map;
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
        map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return new IndexedMap.KeyIterator<>(map);
    }

    @Override
    public boolean remove(Object obj) {
        map.checkMutable();
        int idx = map.indexOf((E) obj);
        if (idx >= 0) {
            map.removeAt(idx);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        map.checkMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        map.checkMutable();
        return super.retainAll(c);
    }
}
