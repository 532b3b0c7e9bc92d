/*
 * Wraps an array as a fixed, read-only list; the array is held, not copied, so later writes to it
 * show through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

/** A read-only list over an array of elements. */
public final class KeyList<E> extends ReadOnlyCollection<E> {
    public final Object[] data;

    public KeyList(Object[] data) {
        this.data = data;
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // dst must have room for data.length items from index 0; with three elements it copies
        // three and returns 3.
        System.arraycopy(data, 0, dst, 0, data.length);
        return data.length;
    }

    @Override
    public ReadOnlyCollection<E> asImmutableList() {
        return this;
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator(0);
    }

    public ListIterator<E> listIterator(int index) {
        // Arrays.asList views the array without copying; the unmodifiable wrapper makes the
        // iterator's remove or set throw; index runs from 0 to size.
        return Collections.unmodifiableList(Arrays.asList((E[]) data)).listIterator(index);
    }
}
