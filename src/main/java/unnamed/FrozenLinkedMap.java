/*
 * Insertion-ordered map that can be locked: clear, put, putAll and remove first check the mutable
 * flag and call ResourceUtils.throwUnsupported() when it is false, and put and putAll reject null
 * keys and values. Equality and hashing compare byte[] values by content, and EMPTY is a shared
 * locked instance from which copy() yields writable maps.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap<Object, Object> {

    public static final FrozenLinkedMap EMPTY = new FrozenLinkedMap();

    /**
     * Only the no-argument constructor and copy() set this true; the Map constructor leaves it at
     * false.
     */
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public FrozenLinkedMap() {
        mutable = true;
    }

    public FrozenLinkedMap(Map map) {
        super(map);
    }

    /**
     * An empty map yields a fresh mutable map instead of a copy, so copying EMPTY gives a writable
     * map.
     */
    public final FrozenLinkedMap copy() {
        if (!isEmpty()) {
            FrozenLinkedMap copy = new FrozenLinkedMap(this);
            copy.mutable = true;
            return copy;
        }
        return new FrozenLinkedMap();
    }

    @Override
    public void clear() {
        assertMutable();
        super.clear();
    }

    public final void assertMutable() {
        if (!this.mutable) {
            ResourceUtils.throwUnsupported();
        }
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map)) {
            return false;
        }
        Map other2 = (Map) other;
        if (this == other2) {
            return true;
        }
        if (size() != other2.size()) {
            return false;
        }
        for (Map.Entry entry : entrySet()) {
            if (!other2.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object value2 = other2.get(entry.getKey());
            // byte[] values are matched by content with Arrays.equals; any other value uses its
            // own equals.
            if (value instanceof byte[] && (value2 instanceof byte[])) {
                if (!Arrays.equals((byte[]) value, (byte[]) value2)) {
                    return false;
                }
            } else if (!value.equals(value2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry entry : entrySet()) {
            int keyHash = elementHashCode(entry.getKey());
            // Adds key hash XOR value hash for each entry, so the result does not depend on
            // iteration order.
            result += elementHashCode(entry.getValue()) ^ keyHash;
        }
        return result;
    }

    @Override
    public Object put(Object key, Object value) {
        assertMutable();
        id(key);
        id(value);
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        // Every key and value is checked before super.putAll, so one null rejects the whole batch
        // with nothing inserted.
        assertMutable();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            id(key);
            id(map.get(key));
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        assertMutable();
        return super.remove(key);
    }

    public static int elementHashCode(Object obj) {
        if (!(obj instanceof byte[])) {
            if (obj instanceof NumberedEnum) {
                ResourceUtils.throwUnsupported();
                return 0;
            }
            return obj.hashCode();
        }
        byte[] array = (byte[]) obj;
        // Starts from the array length and folds each byte as result*31+b; for {1,2}: 2, then 63,
        // then 1955. A result of 0, as for an empty array, is returned as 1.
        int result = array.length;
        for (byte b : array) {
            result = (result * 31) + b;
        }
        return result == 0 ? 1 : result;
    }

    // Rejects null keys and values
    private static <T> T id(T value) {
        // getClass() throws NullPointerException on a null argument, which is the whole check.
        value.getClass();
        return value;
    }
}
