/*
 * A key-value pair held by SortedArrayMap. The key is fixed, and the value can be replaced with
 * setValue, which returns the old value.
 */
package unnamed;

import java.util.Map;

/** One entry of a SortedArrayMap: its key and value. */
public final class SortedArrayEntry implements Map.Entry {
    public final Object key;
    public Object value;

    public SortedArrayEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        // These methods follow the Map.Entry contract. Any Map.Entry with equal key and value is
        // equal (nulls included), and the hash is the XOR of the two hashes, so entries mix with
        // those of other maps.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return java.util.Objects.equals(key, other.getKey()) && java.util.Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
