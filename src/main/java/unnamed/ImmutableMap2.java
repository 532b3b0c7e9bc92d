/*
 * A read-only map type that holds a table array and has a shared EMPTY instance; as written, size
 * always reports 0 and get always returns null, whatever the table holds.
 */
package unnamed;

public final class ImmutableMap2<K, V> extends ReadOnlyMap<K, V> {
    public static final ImmutableMap2<Object, Object> EMPTY = new ImmutableMap2<>(new Object[0]);
    public final transient Object[] table;

    public ImmutableMap2(Object[] table) {
        this.table = table;
    }

    public final int size() {
        return 0;
    }

    @Override
    public final V get(Object key) {
        return null;
    }
}
