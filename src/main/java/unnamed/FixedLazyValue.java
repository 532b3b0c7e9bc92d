package unnamed;

/** A lazy value that is given up front: it is initialized from the start and never computed. */
public final class FixedLazyValue<T> implements kotlin.Lazy<T>, java.io.Serializable {
    private final T value;

    public FixedLazyValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
