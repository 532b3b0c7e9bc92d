/*
 * Holds what multimaps share: an abstract key-to-collection view, a search for a value over it,
 * and map views over a backing map from keys to their value collections. MapView reads straight
 * from that backing map, but on remove and clear it also empties the collections it held, so
 * anyone still holding one sees the change. The sorted and navigable subclasses wrap each range or
 * reversed map they return in a view of their own kind, so those rules carry over. Polling in the
 * navigable view copies the values before emptying them.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/**
 * The base of the multimaps (after Guava's AbstractMultimap): asMap gives each key with the
 * collection of its values, kept in asMapCache once made; hasValue looks through those
 * collections. The nested views are the key-to-values map over the backing map of an IndexedMap
 * (AsMapBase makes them), in its sorted and navigable forms when the backing map is one.
 */
public abstract class MultimapBase<K, V> {
    /**
     * Only declared here; this class neither reads nor sets it.
     */
    public transient Map<K, Collection<V>> asMapCache;

    /**
     * Subclasses supply the key-to-collection view that hasValue walks.
     */
    public abstract Map<K, Collection<V>> asMap();

    /** Whether any key holds value. */
    public boolean hasValue(Object value) {
        // Scans each key's collection in turn and stops at the first whose contains accepts value,
        // so the cost grows with the total number of values; an empty multimap yields false.
        for (Collection<V> values : asMap().values()) {
            if (values.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A map over delegate, the backing map of each key's values: removing a key hands back its
     * values and empties the collection the multimap held.
     */
    public static class MapView<K, V> extends AbstractMap<K, Collection<V>> {
        /**
         * Maps each key to its collection of values; get, containsKey, size and entrySet hand out
         * this map's own collections and entries.
         */
        public final Map<K, Collection<V>> delegate;

        public MapView(Map<K, Collection<V>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Set<Map.Entry<K, Collection<V>>> entrySet() {
            return delegate.entrySet();
        }

        @Override
        public boolean containsKey(Object key) {
            return delegate.containsKey(key);
        }

        @Override
        public Collection<V> get(Object key) {
            return delegate.get(key);
        }

        @Override
        public int size() {
            return delegate.size();
        }

        @Override
        public Collection<V> remove(Object key) {
            // An absent key gives null, as Map.remove requires. Otherwise the held collection is
            // copied before it is cleared: a key holding [1, 2] returns a new list [1, 2], and the
            // old collection, which may still be held elsewhere, is left empty.
            Collection<V> values = delegate.remove(key);
            if (values == null) {
                return null;
            }
            Collection<V> removed = new ArrayList<>(values);
            values.clear();
            return removed;
        }

        @Override
        public void clear() {
            // Each collection is emptied before the map drops it, because after delegate.clear it
            // could no longer be reached.
            for (Collection<V> values : delegate.values()) {
                values.clear();
            }
            delegate.clear();
        }
    }

    /** The key-to-values map of an IndexedMap. */
    public static class AsMapView<K, V> extends MapView<K, V> {
        /**
         * Passed on to each range view built from this one, so they all refer to the same
         * multimap.
         */
        public final IndexedMap<K, V> multimap;

        public AsMapView(IndexedMap<K, V> multimap, Map<K, Collection<V>> delegate) {
            super(delegate);
            this.multimap = multimap;
        }
    }

    /** The key-to-values map over a sorted backing map; its ranges are views of the same kind. */
    public static class SortedAsMapView<K, V> extends AsMapView<K, V> implements SortedMap<K, Collection<V>> {
        public SortedAsMapView(IndexedMap<K, V> multimap, SortedMap<K, Collection<V>> delegate) {
            super(multimap, delegate);
        }

        /**
         * The cast holds because the constructors only accept a SortedMap, and a NavigableMap is
         * one.
         */
        public SortedMap<K, Collection<V>> sorted() {
            return (SortedMap<K, Collection<V>>) delegate;
        }

        @Override
        public Comparator<? super K> comparator() {
            return sorted().comparator();
        }

        @Override
        public K firstKey() {
            return sorted().firstKey();
        }

        @Override
        public K lastKey() {
            return sorted().lastKey();
        }

        @Override
        public SortedMap<K, Collection<V>> headMap(K toKey) {
            // A range of the backing map shares its entries, and wrapping it keeps remove and
            // clear emptying collections inside the range too.
            return new SortedAsMapView<>(multimap, sorted().headMap(toKey));
        }

        @Override
        public SortedMap<K, Collection<V>> subMap(K fromKey, K toKey) {
            return new SortedAsMapView<>(multimap, sorted().subMap(fromKey, toKey));
        }

        @Override
        public SortedMap<K, Collection<V>> tailMap(K fromKey) {
            return new SortedAsMapView<>(multimap, sorted().tailMap(fromKey));
        }
    }

    /**
     * The key-to-values map over a navigable backing map; its ranges are views of the same kind
     * and polling an entry empties the collection the multimap held.
     */
    public static class NavigableAsMapView<K, V> extends SortedAsMapView<K, V> implements NavigableMap<K, Collection<V>> {
        public NavigableAsMapView(IndexedMap<K, V> multimap, NavigableMap<K, Collection<V>> delegate) {
            super(multimap, delegate);
        }

        public NavigableMap<K, Collection<V>> navigable() {
            return (NavigableMap<K, Collection<V>>) delegate;
        }

        /**
         * Gives null when the iterator is exhausted, as with an empty map. The values are copied
         * before they are cleared, since a later copy would be empty; the entry is then removed
         * through the iterator, so the backing map loses it, and an immutable entry carries the
         * copy back.
         */
        private Map.Entry<K, Collection<V>> poll(Iterator<Map.Entry<K, Collection<V>>> entries) {
            if (!entries.hasNext()) {
                return null;
            }
            Map.Entry<K, Collection<V>> entry = entries.next();
            Collection<V> values = new ArrayList<>(entry.getValue());
            entry.getValue().clear();
            entries.remove();
            return new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), values);
        }

        @Override
        public Map.Entry<K, Collection<V>> lowerEntry(K key) {
            // These lookups return the backing map's own entries, whose values are the held
            // collections rather than the copies that poll returns.
            return navigable().lowerEntry(key);
        }

        @Override
        public K lowerKey(K key) {
            return navigable().lowerKey(key);
        }

        @Override
        public Map.Entry<K, Collection<V>> floorEntry(K key) {
            return navigable().floorEntry(key);
        }

        @Override
        public K floorKey(K key) {
            return navigable().floorKey(key);
        }

        @Override
        public Map.Entry<K, Collection<V>> ceilingEntry(K key) {
            return navigable().ceilingEntry(key);
        }

        @Override
        public K ceilingKey(K key) {
            return navigable().ceilingKey(key);
        }

        @Override
        public Map.Entry<K, Collection<V>> higherEntry(K key) {
            return navigable().higherEntry(key);
        }

        @Override
        public K higherKey(K key) {
            return navigable().higherKey(key);
        }

        @Override
        public Map.Entry<K, Collection<V>> firstEntry() {
            return navigable().firstEntry();
        }

        @Override
        public Map.Entry<K, Collection<V>> lastEntry() {
            return navigable().lastEntry();
        }

        @Override
        public Map.Entry<K, Collection<V>> pollFirstEntry() {
            return poll(navigable().entrySet().iterator());
        }

        @Override
        public Map.Entry<K, Collection<V>> pollLastEntry() {
            // The descending view iterates from the last key, and removing through its iterator
            // removes from the backing map, so one helper polls both ends.
            return poll(navigable().descendingMap().entrySet().iterator());
        }

        @Override
        public NavigableMap<K, Collection<V>> descendingMap() {
            // Wrapped so that polling or removing on the reversed map still empties the
            // collections.
            return new NavigableAsMapView<>(multimap, navigable().descendingMap());
        }

        @Override
        public NavigableSet<K> navigableKeySet() {
            return navigable().navigableKeySet();
        }

        @Override
        public NavigableSet<K> descendingKeySet() {
            return navigable().descendingKeySet();
        }

        @Override
        public NavigableMap<K, Collection<V>> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
            return new NavigableAsMapView<>(multimap, navigable().subMap(fromKey, fromInclusive, toKey, toInclusive));
        }

        @Override
        public NavigableMap<K, Collection<V>> headMap(K toKey, boolean inclusive) {
            return new NavigableAsMapView<>(multimap, navigable().headMap(toKey, inclusive));
        }

        @Override
        public NavigableMap<K, Collection<V>> tailMap(K fromKey, boolean inclusive) {
            return new NavigableAsMapView<>(multimap, navigable().tailMap(fromKey, inclusive));
        }

        @Override
        public SortedMap<K, Collection<V>> headMap(K toKey) {
            // The one-argument ranges keep SortedMap's half-open bounds, with the lower bound
            // inclusive and the upper exclusive. With keys 1, 2 and 3, subMap(1, 3) and headMap(3)
            // hold 1 and 2, and tailMap(2) holds 2 and 3. Routing these calls here returns
            // navigable views instead of the sorted ones the superclass builds.
            return headMap(toKey, false);
        }

        @Override
        public SortedMap<K, Collection<V>> subMap(K fromKey, K toKey) {
            return subMap(fromKey, true, toKey, false);
        }

        @Override
        public SortedMap<K, Collection<V>> tailMap(K fromKey) {
            return tailMap(fromKey, true);
        }
    }
}
