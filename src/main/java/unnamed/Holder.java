package unnamed;

/** A mutable reference that a lambda or a callback writes and its caller reads afterwards. */
public final class Holder<T> {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
