/*
 * Presents the keys of a multimap's backing map as a set, keeping the owning multimap's total
 * value count in step when keys are removed. Equality, hashing and containsAll delegate to the
 * backing map's key set. Iteration walks the map's entries through MultimapIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySetView extends AbstractMultimapView {
    /**
     * The owning multimap, whose size field is reduced by the number of values dropped with a key.
     */
    public final CollectionMap multimap;

    @Override
    public boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public int hashCode() {
        return this.map.keySet().hashCode();
    }

    public MultimapKeySetView(CollectionMap d, Map map) {
        super(map);
        this.multimap = d;
    }

    @Override
    public final void clear() {
        // Clears one key at a time through this view's iterator rather than clearing the map, so
        // any bookkeeping in MultimapIterator.remove runs per key.
        Iterator it = iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new MultimapIterator(this, it);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean remove(Object obj) {
        // A key with 3 values is removed, its collection emptied, the multimap size reduced by 3,
        // and true returned. A missing key returns false, and so does a key whose collection was
        // already empty.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        collection.clear();
        this.multimap.size -= size;
        if (size > 0) {
            return true;
        }
        return false;
    }
}
