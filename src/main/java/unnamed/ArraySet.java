/*
 * Keeps a mutable set in two parallel arrays rather than a hash table, each element at the same
 * index as its hash code. Lookups go through SetLookup.indexOf, which returns the found index or,
 * when negative, the complement of the slot where the element belongs. Add and remove shift both
 * arrays together, growing capacity by about half and shrinking it when the set is under a third
 * full. Mutators save count first and pass any later mismatch to
 * Failures.throwConcurrentModification. Null is allowed and is filed under hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArraySet<E> implements Collection<E>, Set<E>, kotlin.jvm.internal.markers.KMutableSet {
    // Hash codes in search order; elements[i] holds the entry for hashes[i].
    public int[] hashes = Log3.EMPTY_INTS;
    /**
     * Number of live entries; slots from count up to the array length are spare capacity.
     */
    public int count;
    public Object[] elements = Log3.EMPTY_OBJECTS;

    /**
     * Walks the set by index from the count at creation, and removes through the set's removeAt so
     * both arrays stay aligned.
     */
    public final class ElementIterator extends IndexBasedIterator<E> {
        public ElementIterator() {
            super(ArraySet.this.count);
        }

        @Override
        public final E valueAt(int index) {
            return (E) ArraySet.this.elements[index];
        }

        @Override
        public final void removeAt(int index) {
            ArraySet.this.removeAt(index);
        }
    }

    /**
     * A capacity of zero or less keeps the shared empty arrays, so the first add allocates four
     * slots.
     */
    public ArraySet(int capacity) {
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.elements = new Object[capacity];
        }
    }

    /**
     * Returns false with no change when the element is present; otherwise inserts it at the
     * reported slot in both arrays.
     */
    @Override
    public final boolean add(E element) {
        int size = this.count;
        int index;
        int hash;
        if (element == null) {
            index = SetLookup.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = element.hashCode();
            index = SetLookup.indexOf(this, element, hash);
        }
        if (index >= 0) {
            return false;
        }
        // A negative index is the complement of the insertion slot, so ~(-3) gives slot 2.
        int insertAt = ~index;
        int[] oldHashes = this.hashes;
        if (size >= oldHashes.length) {
            // Below 4 entries the capacity becomes 4, from 4 to 7 it becomes 8, and from 8 on it
            // grows by half, so a full 8 becomes 12 and a full 12 becomes 18.
            int newCapacity = size >= 8 ? size + (size >> 1) : size >= 4 ? 8 : 4;
            Object[] oldElements = this.elements;
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.elements = new Object[newCapacity];
            // If count changed while growing, Failures.throwConcurrentModification throws and nothing is
            // inserted.
            if (size != this.count) {
                Failures.throwConcurrentModification();
                return false;
            }
            if (newHashes.length != 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                ArraysKt.copyInto(oldElements, this.elements, 0, 0, oldElements.length);
            }
        }
        // Moves entries from insertAt up one place in both arrays to open the slot; appending at
        // the end needs no shift.
        if (insertAt < size) {
            int[] currentHashes = this.hashes;
            ArraysKt.copyInto(currentHashes, currentHashes, insertAt + 1, insertAt, size);
            Object[] currentElements = this.elements;
            ArraysKt.copyInto(currentElements, currentElements, insertAt + 1, insertAt, size);
        }
        // count is checked again before writing, and a mismatch goes to Failures.throwConcurrentModification.
        if (size == this.count) {
            int[] currentHashes = this.hashes;
            if (insertAt < currentHashes.length) {
                currentHashes[insertAt] = hash;
                this.elements[insertAt] = element;
                this.count = size + 1;
                return true;
            }
        }
        Failures.throwConcurrentModification();
        return false;
    }

    /**
     * Grows once to the exact sum of both sizes so the add loop never reallocates; duplicates
     * leave that room unused. Returns true if any element was new.
     */
    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        int size = this.count;
        int required = collection.size() + size;
        int startCount = this.count;
        int[] oldHashes = this.hashes;
        boolean changed = false;
        if (oldHashes.length < required) {
            Object[] oldElements = this.elements;
            int[] newHashes = new int[required];
            this.hashes = newHashes;
            this.elements = new Object[required];
            if (startCount > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, startCount);
                ArraysKt.copyInto(oldElements, this.elements, 0, 0, this.count);
            }
        }
        if (this.count == startCount) {
            for (E element : collection) {
                changed |= add(element);
            }
            return changed;
        }
        Failures.throwConcurrentModification();
        return false;
    }

    @Override
    public final void clear() {
        if (this.count != 0) {
            this.hashes = Log3.EMPTY_INTS;
            this.elements = Log3.EMPTY_OBJECTS;
            this.count = 0;
        }
        // A nonzero count here means a concurrent change, which goes to Failures.throwConcurrentModification.
        if (this.count == 0) {
            return;
        }
        Failures.throwConcurrentModification();
    }

    @Override
    public final boolean contains(Object obj) {
        return (obj == null ? SetLookup.indexOf(this, null, 0) : SetLookup.indexOf(this, obj, obj.hashCode())) >= 0;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the removed entry; a set of one or none is just cleared. Index must be below count.
     */
    public final E removeAt(int index) {
        int size = this.count;
        Object[] oldElements = this.elements;
        Object removed = oldElements[index];
        if (size <= 1) {
            clear();
            return (E) removed;
        }
        int newSize = size - 1;
        int[] oldHashes = this.hashes;
        int newCapacity = 8;
        // Shrinks only when capacity exceeds 8 and under a third is used. Example: capacity 36
        // with 11 entries gives 11 < 12, so the new capacity is 11 + 5 = 16; with 8 or fewer
        // entries it becomes 8.
        if (oldHashes.length > 8 && size < oldHashes.length / 3) {
            if (size > 8) {
                newCapacity = size + (size >> 1);
            }
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.elements = new Object[newCapacity];
            if (index > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, index);
                ArraysKt.copyInto(oldElements, this.elements, 0, 0, index);
            }
            if (index < newSize) {
                ArraysKt.copyInto(oldHashes, this.hashes, index, index + 1, size);
                ArraysKt.copyInto(oldElements, this.elements, index, index + 1, size);
            }
        } else {
            // Without shrinking, later entries slide down in place and the last element slot is
            // nulled so it keeps no stale reference; the last hash stays, hidden by count.
            if (index < newSize) {
                ArraysKt.copyInto(oldHashes, oldHashes, index, index + 1, size);
                Object[] currentElements = this.elements;
                ArraysKt.copyInto(currentElements, currentElements, index, index + 1, size);
            }
            this.elements[newSize] = null;
        }
        // A count changed during removal goes to Failures.throwConcurrentModification, which throws.
        if (size == this.count) {
            this.count = newSize;
            return (E) removed;
        }
        Failures.throwConcurrentModification();
        return null;
    }

    /**
     * Equal to any Set of the same size containing every element here; a NullPointerException or
     * ClassCastException from the other set's contains counts as not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            if (this.count != ((Set) other).size()) {
                return false;
            }
            try {
                int size = this.count;
                for (int i = 0; i < size; i++) {
                    Object element = this.elements[i];
                    if (!((Set) other).contains(element)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Stored hashes are the elements' hashCode values with null as 0, so the sum matches the usual
     * Set hash. Example: hashes 3 and 5 give 8.
     */
    @Override
    public final int hashCode() {
        int[] currentHashes = this.hashes;
        int size = this.count;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += currentHashes[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public final Iterator<E> iterator() {
        return new ElementIterator();
    }

    @Override
    public final boolean remove(Object obj) {
        int index;
        if (obj == null) {
            index = SetLookup.indexOf(this, null, 0);
        } else {
            index = SetLookup.indexOf(this, obj, obj.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        boolean removedAny = false;
        for (Object element : collection) {
            removedAny |= remove(element);
        }
        return removedAny;
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        boolean changed = false;
        // Walks from the end so removeAt only shifts entries already checked.
        for (int index = this.count - 1; -1 < index; index--) {
            if (!ListUtils.contains((Iterable) collection, this.elements[index])) {
                removeAt(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] toArray() {
        return Arrays.copyOfRange(this.elements, 0, this.count);
    }

    /**
     * A too-small array is replaced by one of the same component type and the set's size; a larger
     * one gets null just after the last element.
     */
    @Override
    public final <T> T[] toArray(T[] array) {
        int size = this.count;
        if (array.length < size) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            array[size] = null;
        }
        ArraysKt.copyInto(this.elements, array, 0, 0, this.count);
        return array;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.count * 14);
        sb.append('{');
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object element = this.elements[i];
            // An element that is the set itself prints as "(this Set)" so toString does not
            // recurse forever.
            if (element != this) {
                sb.append(element);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
