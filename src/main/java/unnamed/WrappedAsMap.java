/*
 * Map view over a multimap's key-to-collection map that hands out every value wrapped, so edits
 * through it stay tied to the owner and its total size. Reads delegate to the backing map, and get
 * and containsKey treat keys the map rejects as absent. Clear and remove go through or adjust the
 * owner, so its size count stays correct.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class WrappedAsMap extends ViewCachingAbstractMap {
    public final CollectionMap owner;
    public final transient Map map;

    public WrappedAsMap(CollectionMap collectionMap, Map map2) {
        this.owner = collectionMap;
        this.map = map2;
    }

    /**
     * Values are cast to List: random-access lists get a RandomAccessSubList wrapper, others a
     * WrappedCollection.
     */
    public final MapEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection value = (Collection) entry.getValue();
        OwnerMap ownerMap = (OwnerMap) this.owner;
        List list = (List) value;
        WrappedCollection wrap = list instanceof RandomAccess ? new RandomAccessSubList(ownerMap, key, list, null) : new WrappedCollection(ownerMap, key, list, null);
        return new MapEntry(key, wrap);
    }

    @Override
    public final void clear() {
        // When this view wraps the owner's whole map, the owner clears itself. Otherwise each
        // entry is removed through the iterator, so the owner's size drops entry by entry.
        if (this.map == this.owner.map) {
            this.owner.clear();
            return;
        }
        EntryIterator entryIterator = new EntryIterator(this);
        while (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        // The backing map may throw for a key of the wrong type or a null key; both cases count as
        // absent here.
        try {
            return this.map.containsKey(obj);
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e2) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        Collection collection;
        try {
            collection = (Collection) this.map.get(obj);
        } catch (ClassCastException e) {
            collection = null;
        } catch (NullPointerException e2) {
            collection = null;
        }
        if (collection == null) {
            return null;
        }
        OwnerMap ownerMap = (OwnerMap) this.owner;
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessSubList(ownerMap, obj, list, null) : new WrappedCollection(ownerMap, obj, list, null);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public Set keySet() {
        // The key set is cached on the owner and built from the owner's map, typed as Navigable,
        // Sorted or plain to match that map.
        AbstractMapView abstractMapView = this.owner;
        MultimapKeySetView keySet = abstractMapView.keySetView;
        if (keySet == null) {
            CollectionMap collectionMap = (OwnerMap) abstractMapView;
            Map backing = collectionMap.map;
            MultimapKeySetView keySet2;
            if (backing instanceof NavigableMap) {
                keySet2 = new NavigableKeySetView(collectionMap, (NavigableMap) backing);
            } else if (backing instanceof SortedMap) {
                keySet2 = new SortedKeySetView(collectionMap, (SortedMap) backing);
            } else {
                keySet2 = new MultimapKeySetView(collectionMap, backing);
            }
            abstractMapView.keySetView = keySet2;
            return keySet2;
        }
        return keySet;
    }

    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return null;
        }
        // Values move into a fresh list from valueSource. For example, removing a key with 3
        // values cuts the owner size from 10 to 7 and returns those 3. The old collection is
        // emptied, so its wrappers see nothing.
        Collection list = (List) ((OwnerMap) this.owner).valueSource.getValue();
        list.addAll(collection);
        CollectionMap collectionMap = this.owner;
        collectionMap.size -= collection.size();
        collection.clear();
        return list;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
