package unnamed;

import java.util.AbstractCollection;

/**
 * The ad client's immutable set (after Guava's ImmutableSet), a read-only collection:
 * MiscUtil.toIntArray copies one out as ints.
 */
public abstract class l79 extends AbstractCollection {
    /** Read by ServiceSupplier only to load the class; 0, as the tree's other such fields. */
    public static final int c = 0;
}
