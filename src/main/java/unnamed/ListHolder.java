package unnamed;

/**
 * A mutable long that a lambda or a loop writes and its caller reads afterwards
 * (byte counts, timestamps, sizes); the primitive counterpart of {@link Holder}.
 */
public final class ListHolder {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
