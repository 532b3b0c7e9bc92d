/*
 * Provides the read-only Map behaviour for an immutable map whose concrete class is
 * ImmutableMapImpl: every mutator throws UnsupportedOperationException, and lookup, equality,
 * hashing and text are built on the abstract get and on views over the subclass's elements array
 * and count. The key, value and entry views are created on first use and cached in transient
 * fields, so they are not serialized and are rebuilt lazily after deserialization.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    /**
     * Every cached view casts this to ImmutableMapImpl, so any other subclass fails with
     * ClassCastException on first use.
     */
    public transient MapKeySetView keySetView;
    public transient ImmutableMapView valuesView;
    public transient MapEntrySetView entrySetView;

    @Override
    public final boolean containsKey(final Object key) {
        // A key counts as present only when get returns non-null, so a key mapped to null reads as
        // absent.
        return this.get(key) != null;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object put(final Object k, final Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(final Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(final Object k) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set entrySet() {
        MapEntrySetView result = entrySetView;
        if (result == null) {
            result = new MapEntrySetView(((ImmutableMapImpl) this), ((ImmutableMapImpl) this).elements, ((ImmutableMapImpl) this).count);
            entrySetView = result;
        }
        return result;
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object v = get(key);
        // As in containsKey, a null result from get yields defaultValue.
        return v != null ? v : defaultValue;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Map)) {
            return false;
        } else {
            Map that = (Map) o;
            Set entries = this.entrySet();
            Set thoseEntries = that.entrySet();
            // Follows the Map contract of comparing entry sets, so this map can equal a map of
            // another class.
            return entries.equals(thoseEntries);
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Object entry : this.entrySet()) {
            // The hash is the sum of the entry hashes, so equal maps hash alike whatever their
            // iteration order.
            hash += entry != null ? entry.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int n = ((ImmutableMapImpl) this).count;
        if (n >= 0) {
            // Presizes eight characters per entry, capped at 2^30; for example, count 3 gives
            // capacity 24, and the long multiply keeps large counts from overflowing int.
            int capacity = (int) Math.min(n * 8L, 1073741824L);

            StringBuilder sb = new StringBuilder(capacity);
            sb.append('{');
            boolean first = true;
            for (Object o : this.entrySet()) {
                if (!first) {
                    sb.append(", ");
                } else {
                    first = false;
                }
                sb.append(((Entry) o).getKey()).append('=').append(((Entry) o).getValue());
            }
            sb.append('}');
            return sb.toString();
        }
        // A negative count is reported through Failures.raise with a size message that includes
        // the count.
        Failures.raise(Texts.prefixed(n, "size cannot be negative but was: "));
        return null;
    }

    @Override
    public final boolean containsValue(final Object v) {
        ImmutableMapView collection = this.valuesView;
        if (collection == null) {
            // Shares the cached values view with values(); it is built over the elements starting
            // at offset 1.
            collection = new ImmutableMapView(((ImmutableMapImpl) this).elements, 1, ((ImmutableMapImpl) this).count);
            this.valuesView = collection;
        }
        return collection.contains(v);
    }

    @Override
    public final Collection values() {
        ImmutableMapView result = valuesView;
        if (result == null) {
            result = new ImmutableMapView(((ImmutableMapImpl) this).elements, 1, ((ImmutableMapImpl) this).count);
            valuesView = result;
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return ((ImmutableMapImpl) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        MapKeySetView result = keySetView;
        if (result == null) {
            // Keys use offset 0 over the same elements array that the values view reads from
            // offset 1.
            ImmutableMapView fields = new ImmutableMapView(((ImmutableMapImpl) this).elements, 0, ((ImmutableMapImpl) this).count);
            result = new MapKeySetView(((ImmutableMapImpl) this), fields);
            keySetView = result;
        }
        return result;
    }
}
