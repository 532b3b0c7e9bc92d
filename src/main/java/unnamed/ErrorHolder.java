package unnamed;

/** A value that a callback or a loop sets and the code around it reads afterwards. */
public final class ErrorHolder<T> implements java.io.Serializable {
    public T value;
}
