package unnamed;

import java.util.Iterator;

public final class MapKeySet extends ReadOnlySet {

    public final transient KeyList list;
    public final transient LookupMap map;

    public MapKeySet(LookupMap map, KeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] objects) {
        return this.list.copyIntoArray(objects);
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.get(object) != null;
    }

    @Override
    public final ReadOnlyCollection asImmutableList() {
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
