/*
 * Entry-set view over a WrappedAsMap whose values are collections. Membership is checked on the
 * wrapped map's entry set. Removing an entry clears that key's collection and lowers the owning
 * CollectionMap's total size by its element count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EntrySetView extends MapsEntrySet {
    public final WrappedAsMap owner;

    public EntrySetView(WrappedAsMap wrappedAsMap) {
        this.owner = wrappedAsMap;
    }

    @Override
    public final boolean contains(Object obj) {
        Collection collection = this.owner.map.entrySet();
        Objects.requireNonNull(collection);
        try {
            // Types or nulls that the backing set rejects count as not contained instead of
            // throwing.
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.owner);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        CollectionMap collectionMap = this.owner.owner;
        Map map = collectionMap.map;
        Object objRemove = null;
        try {
            // Errors from the backing map are swallowed, leaving objRemove null so the size is
            // left unchanged.
            objRemove = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) objRemove;
        if (collection != null) {
            // The size is read before clearing; for example a key holding 3 values lowers
            // collectionMap.size by 3.
            int size = collection.size();
            collection.clear();
            collectionMap.size -= size;
        }
        // Returns true once contains succeeded, even if the map gave back no collection.
        return true;
    }
}
