package unnamed;

import java.io.Serializable;

public final class LazyValue<T> implements vh2<T>, Serializable {
    public final u63 value;

    public LazyValue(u63 value) {
        this.value = value;
    }

    /**
     * The cast is unchecked, so a type mismatch shows up at the caller, not here.
     */
    @Override
    public final T getValue() {
        return (T) value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
