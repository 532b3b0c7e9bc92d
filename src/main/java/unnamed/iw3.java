package unnamed;

import java.io.Serializable;

/**
 * A mutable box for one value (Kotlin's Ref.ObjectRef under the short name the files use): a
 * lambda stores into a, and the caller reads a after the call, e.g. an error or a token taken
 * from a response.
 */
public final class iw3<T> implements Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
