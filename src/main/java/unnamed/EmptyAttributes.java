package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one empty, unchangeable map (Kotlin's emptyMap()) under the names that the callers read:
 * equal to every empty map, and a put on it fails.
 */
@SuppressWarnings("rawtypes")
public final class EmptyAttributes extends AbstractMap implements Serializable {
    public static final EmptyAttributes INSTANCE = new EmptyAttributes();
    public static final EmptyAttributes instance = INSTANCE;
    public static final EmptyAttributes EMPTY = INSTANCE;
    public static final EmptyAttributes empty = INSTANCE;
    public static final EmptyAttributes map = INSTANCE;

    private EmptyAttributes() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
