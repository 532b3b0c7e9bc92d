package unnamed;

/** A mutable reference that a lambda or a callback writes and its caller reads afterwards (Kotlin's Ref.ObjectRef, serializable as that is). */
public final class Holder<T> implements java.io.Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
