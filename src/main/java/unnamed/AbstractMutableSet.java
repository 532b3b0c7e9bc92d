package unnamed;

import java.util.AbstractSet;

/** The base of a mutable set view (AbstractMapBuilderEntrySet, the base of a ParallelArrayMap map's entry set, extends it). */
public abstract class AbstractMutableSet<E> extends AbstractSet<E> {
    public AbstractMutableSet(int unused) {
    }
}
