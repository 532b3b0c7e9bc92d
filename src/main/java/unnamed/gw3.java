package unnamed;

import java.io.Serializable;

/**
 * A mutable int box (Kotlin's Ref.IntRef under the short name the files use): a lambda counts into
 * a, and the caller reads it after the call.
 */
public final class gw3 implements Serializable {
    public int a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
