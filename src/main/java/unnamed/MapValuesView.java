/*
 * Live values view of a CompactHashMap: clear and size go straight to the map. Iteration uses the
 * map's delegate Map when getBackingMap returns one; otherwise it walks the compact storage,
 * reading each value from getValues() by slot index.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final CompactHashMap backingMap;

    public MapValuesView(CompactHashMap owner) {
        this.backingMap = owner;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap owner = this.backingMap;
        Map backingMap2 = owner.getBackingMap();
        if (backingMap2 != null) {
            return backingMap2.values().iterator();
        }
        return new AbstractHashIterator(owner) {
            @Override
            public Object valueAt(int i) {
                return MapValuesView.this.backingMap.getValues()[i];
            }
        };
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
