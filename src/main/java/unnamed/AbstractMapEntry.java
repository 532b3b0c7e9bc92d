package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * A map entry that compares, hashes and prints through its key and value (after Guava's
 * AbstractMapEntry); setValue is refused unless a subclass takes it. The constructor's number is
 * the kind its subclass passes, kept as given.
 */
public abstract class AbstractMapEntry implements Map.Entry {
    public final int kind;

    public AbstractMapEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract Object getKey();

    @Override
    public abstract Object getValue();

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) object;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
