/*
 * Mutable key-value entry tied to a HybridMap owner, usable both as a Map.Entry and as an element
 * sorted by key. equals and hashCode follow the Map.Entry contract over key and value, so it
 * matches any Map.Entry with equal contents, while compareTo looks at keys alone. Value changes go
 * through setValue, which first calls the owner's checkMutable.
 */
package unnamed;

import java.util.Map;

public final class SortableMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final HybridMap owner;

    public SortableMapEntry(HybridMap arrayMap, Comparable key, Object obj) {
        this.owner = arrayMap;
        this.key = key;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Two entries with equal keys but different values compare as 0 yet are not equal; a
        // non-SortableMapEntry argument throws ClassCastException, and a null own key throws
        // NullPointerException even though equals accepts null keys.
        return this.key.compareTo(((SortableMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) obj;
            Object otherKey = that.getKey();
            Comparable ownKey = key;
            if (ownKey == null ? otherKey == null : ownKey.equals(otherKey)) {
                Object ownValue = value;
                Object otherValue = that.getValue();
                return ownValue == null ? otherValue == null : ownValue.equals(otherValue);
            }
        }
        return false;
    }

    @Override
    final public Object getKey() {
        return key;
    }

    @Override
    final public Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        int valueHash;
        Comparable ownKey = key;
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = value;
        if (ownValue != null) {
            valueHash = ownValue.hashCode();
        } else {
            valueHash = 0;
        }
        // A null key or value counts as 0; for example, a key hash of 6 and a value hash of 3 give
        // 6 ^ 3 = 5.
        return keyHash ^ valueHash;
    }

    @Override
    final public Object setValue(Object obj) {
        // Runs before the write, so if checkMutable throws, the old value stays in place.
        owner.checkMutable();
        Object previous = value;
        value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        Comparable ownKey = key;
        Object ownValue = value;
        String keyText = String.valueOf(ownKey);
        return ConfigFunctions.concat3(keyText, "=", String.valueOf(ownValue));
    }
}
