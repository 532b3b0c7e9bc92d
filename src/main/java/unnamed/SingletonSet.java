/*
 * Holds exactly one element: membership is the element's own equals, the size is always 1, and the
 * hash is the element's hash, which matches a set's sum of element hashes.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** An immutable set of one element. */
public final class SingletonSet extends ImmutableHashSet {
    public final transient Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public final Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final ImmutableList createAsList() {
        return ImmutableList.ofOne(element);
    }

    @Override
    public final void fillArray(Object[] array) {
        copyInto(array);
    }

    @Override
    public final int copyInto(Object[] array) {
        // Writes only index 0 and returns 1 as the count written, so the array needs at least one
        // slot.
        array[0] = element;
        return 1;
    }
}
