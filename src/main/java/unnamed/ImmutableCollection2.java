package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * A collection that cannot change once built. Its elements may stand in a shared array
 * ({@link #internalArray} from {@link #internalArrayStart} to {@link #internalArrayEnd}); a partial
 * view shares its parent's array.
 */
public abstract class ImmutableCollection2<E> extends AbstractCollection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract ImmutableList2<E> asList();

    public abstract boolean isPartialView();

    public abstract ReadOnlyIterator readOnlyIterator();

    /** The shared array the elements stand in, or null when they stand in none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** Copies the elements into objArr from position i on and returns the position after them. */
    public int copyInto(int i, Object[] objArr) {
        for (E e : this) {
            objArr[i] = e;
            i++;
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] tArr) {
        int size = size();
        if (tArr.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return (T[]) Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), tArr.getClass());
            }
            tArr = (T[]) java.lang.reflect.Array.newInstance(tArr.getClass().getComponentType(), size);
        } else if (tArr.length > size) {
            tArr[size] = null;
        }
        copyInto(0, tArr);
        return tArr;
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /** Grows an array as a builder adds to it. */
    public abstract static class BaseBuilder<E> {
        /** At least minCapacity, and half again the old capacity plus one when that is larger. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) {
                capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
    }

    /**
     * A builder over an array; once a built collection shares contents, forceCopy makes the next
     * write copy it first.
     */
    public abstract static class ArrayBuilder<E> extends BaseBuilder<E> {
        public Object[] contents;
        public int size;
        public boolean forceCopy;
    }
}
