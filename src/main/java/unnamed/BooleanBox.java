package unnamed;

import java.io.Serializable;

/**
 * A mutable boolean box (Kotlin's Ref.BooleanRef under the short name the files use): a lambda
 * sets element, and the caller reads it after the call.
 */
public final class BooleanBox implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
