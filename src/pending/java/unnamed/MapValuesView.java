package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final s69 backingMap;

    public MapValuesView(s69 owner) {
        this.backingMap = owner;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final Iterator iterator() {
        s69 owner = this.backingMap;
        Map backingMap2 = owner.getBackingMap();
        if (backingMap2 != null) {
            return backingMap2.values().iterator();
        }
        return new ValueIterator(owner);
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
