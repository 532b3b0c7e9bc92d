package unnamed;

import kotlin.jvm.functions.Function1;

/** A live view of a list of values by their keys (the first value with a key wins). */
public final class KeyedRegistry<K, V> {
    private final Iterable<V> values;
    private final Function1<V, K> keyOf;

    public KeyedRegistry(Iterable<V> values, Function1<V, K> keyOf) {
        this.values = values;
        this.keyOf = keyOf;
    }

    public V get(K key) {
        for (V value : values) {
            if (key.equals(keyOf.invoke(value))) {
                return value;
            }
        }
        return null;
    }
}
