/*
 * Base for an immutable Map whose entry, key and value views are built on first use from the
 * ImmutableMap2 table and cached in transient fields, so they are rebuilt lazily after
 * deserialization. Every view getter casts this to ImmutableMap2, so only that subclass can use
 * them. Each mutating method throws UnsupportedOperationException. equals, hashCode and toString
 * all work through the entry set.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap<K, V> implements Map<K, V>, Serializable {
    public transient MapEntrySet entries;
    public transient MapKeySet keys;
    public transient MapElementList valueCollection;

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object arg) {
        return false;
    }

    @Override
    public final boolean containsValue(Object arg) {
        ReadOnlyCollection values = this.valueCollection;
        if (values == null) {
            ImmutableMap2 map = (ImmutableMap2) this;
            // Selector 1 builds the value view and selector 0 the key view over the same table.
            // This list is cached and shared with values().
            values = this.valueCollection = new MapElementList(1, map.table);
        }
        return values.contains(arg);
    }

    @Override
    public final Set entrySet() {
        MapEntrySet set = this.entries;
        if (set == null) {
            ImmutableMap2 map = (ImmutableMap2) this;
            return this.entries = new MapEntrySet<>(map.table);
        }
        return set;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Map)) {
            return false;
        }

        Map map = (Map) object;
        Set set = this.entrySet();
        Set set2 = map.entrySet();
        // Compares entry sets, so any Map with the same entries is equal whatever its class. The
        // cast requires entrySet to return a ReadOnlySet.
        return ((ReadOnlySet) set).equals(set2);
    }

    @Override
    public final V getOrDefault(Object arg, V arg2) {
        return arg2;
    }

    @Override
    public final int hashCode() {
        Set set = this.entries;
        if (set == null) {
            ImmutableMap2 map = (ImmutableMap2) this;
            set = this.entries = new MapEntrySet<>(map.table);
        }

        // Sum of entry hashes, wrapping on overflow, with null entries counting 0, so that equal
        // maps hash alike under the Map contract.
        int i = 0;
        for (Object o : set) {
            int i2 = (o != null) ? o.hashCode() : 0;
            i += i2;
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set keySet() {
        MapKeySet set = this.keys;
        if (set == null) {
            ImmutableMap2 map = (ImmutableMap2) this;
            MapElementList keyList = new MapElementList(0, map.table);
            // The key set keeps both the map and an immutable key list built with selector 0.
            set = new MapKeySet<>(map, (KeyList) keyList.asImmutableList());
            this.keys = set;
        }
        return set;
    }

    @Deprecated
    @Override
    public final V put(K arg, V arg2) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void putAll(Map<? extends K, ? extends V> arg) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final V remove(Object arg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder((int) Math.min(0L, 1073741824L));
        builder.append('{');
        boolean first = true;

        // Produces {k1=v1, k2=v2}; with no entries only {} is written.
        for (Map.Entry entry : (Iterable<Map.Entry>) this.entrySet()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }

        builder.append('}');
        return builder.toString();
    }

    @Override
    public final Collection values() {
        MapElementList list = this.valueCollection;
        if (list == null) {
            ImmutableMap2 map = (ImmutableMap2) this;
            // Shares the cached list with containsValue, so both build it at most once.
            return this.valueCollection = new MapElementList(1, map.table);
        }
        return list;
    }
}
