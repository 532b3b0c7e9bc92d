/*
 * Shared empty collections; LIST and list name one list, while INSTANCE is a set.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Shared empty collections. */
public final class EmptyValues {
    public static final Set INSTANCE = Collections.emptySet();
    public static final List list = Collections.emptyList();
    public static final List LIST = list;

    private EmptyValues() {
    }
}
