/*
 * Shared empty collections that cannot be changed; instance and LIST hold the same list object, so
 * either name compares equal by reference.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Shared empty collections that cannot be changed. */
public final class EmptyCollections {
    public static final Set EMPTY = Collections.emptySet();
    public static final List LIST = Collections.emptyList();
    public static final List instance = LIST;

    private EmptyCollections() {
    }
}
