package unnamed;

import java.util.AbstractSet;

/** The base of a mutable set view (d2, the entry set of a ParallelArrayMap map, extends it). */
public abstract class i2<E> extends AbstractSet<E> {
    public i2(int unused) {
    }
}
