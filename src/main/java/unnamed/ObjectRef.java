package unnamed;

import java.io.Serializable;

/**
 * A mutable box for one value (a copy of Kotlin's Ref class of that name): a
 * lambda stores into element, and the caller reads element after the call, e.g. an error or a token taken
 * from a response.
 */
public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
