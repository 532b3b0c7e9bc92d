package unnamed;

/**
 * Holds one value that is fixed at construction; null is accepted. Its callers hold a purchase
 * token, a launch info, a named entry, a stored entry in it: the value's type is the holder's.
 */
public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T inputValue) {
        this.value = inputValue;
    }
}
