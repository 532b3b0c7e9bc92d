/*
 * One shared empty set: its iterator yields nothing and its size is zero, and AbstractSet builds
 * contains, equals and hashCode from these, so it equals any empty set.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The shared empty, unmodifiable set. */
public final class EmptySetHolder extends AbstractSet implements Serializable {
    public static final EmptySetHolder INSTANCE = new EmptySetHolder();
    public static final EmptySetHolder instance = INSTANCE;
    public static final EmptySetHolder EMPTY = INSTANCE;

    private EmptySetHolder() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Deserializing resolves to INSTANCE, so only one copy exists.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
