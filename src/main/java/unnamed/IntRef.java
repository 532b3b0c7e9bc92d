package unnamed;

import java.io.Serializable;

/**
 * A mutable int box (a copy of Kotlin's Ref class of that name): a lambda counts into
 * element, and the caller reads it after the call.
 */
public final class IntRef implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
