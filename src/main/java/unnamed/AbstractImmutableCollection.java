package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * The base of the immutable collections: every change method throws, reading goes through
 * {@link #iteratorView()}, and array-backed subclasses expose their backing array so copies can be
 * taken with one array copy.
 */
public abstract class AbstractImmutableCollection<E> extends AbstractCollection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** The read-only iterator over the elements. */
    public abstract ReadOnlyIterator iteratorView();

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) iteratorView();
    }

    /** This collection's elements as an immutable list, in iteration order. */
    public ImmutableList asImmutableList() {
        return ImmutableList.copyOf(Arrays.asList(toArray()));
    }

    /** The backing array, or null when the elements are not held in one array. */
    public Object[] internalArray() {
        return internalArrayOrNull();
    }

    /** The same backing array, under the name that the array-backed lists override. */
    public Object[] internalArrayOrNull() {
        return null;
    }

    /** Where the elements start in {@link #internalArray()}. */
    public int internalArrayOffset() {
        return internalOffset();
    }

    public int internalOffset() {
        throw new UnsupportedOperationException();
    }

    /** One past where the elements end in {@link #internalArray()}. */
    public int internalArrayEnd() {
        return internalArrayOffset() + internalLength();
    }

    /** How many slots of {@link #internalArray()} the elements take. */
    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    /**
     * Whether this collection is a view of a part of a larger backing array; a copy of a partial view
     * keeps only its own elements.
     */
    public boolean isPartial() {
        return isPartialView();
    }

    public boolean isPartialView() {
        Object[] array = internalArray();
        return array != null && (internalArrayOffset() != 0 || internalArrayEnd() != array.length);
    }

    /** Writes the elements into target from offset on and returns the index after the last one. */
    public int copyInto(int offset, Object[] target) {
        Object[] array = internalArray();
        if (array != null) {
            int start = internalArrayOffset();
            int length = internalArrayEnd() - start;
            System.arraycopy(array, start, target, offset, length);
            return offset + length;
        }
        for (E element : this) {
            target[offset++] = element;
        }
        return offset;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] other) {
        int size = size();
        T[] result = other.length >= size
                ? other
                : (T[]) java.lang.reflect.Array.newInstance(other.getClass().getComponentType(), size);
        copyInto(0, result);
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public abstract boolean contains(Object element);

    @Override
    @Deprecated
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
