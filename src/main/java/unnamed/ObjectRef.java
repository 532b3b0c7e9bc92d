package unnamed;

import java.io.Serializable;

/**
 * A mutable box for one value (a copy of Kotlin's Ref class of that name): a
 * lambda stores into a, and the caller reads a after the call, e.g. an error or a token taken
 * from a response.
 */
public final class ObjectRef<T> implements Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
