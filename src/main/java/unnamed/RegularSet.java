/*
 * Membership runs through the hash table and iteration through the elements array, so the two must
 * hold the same elements. Iteration, copying and the list view each read only the first size slots
 * of elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable set of two or more elements: elements in insertion order, table an open-addressing
 * hash table (mask = its length - 1, linear probing on the smeared hash), hashCode their hash sum.
 */
public final class RegularSet extends ImmutableHashSet {
    /**
     * With a zero-length table, contains returns false at once and probes nothing.
     */
    public static final RegularSet EMPTY = new RegularSet(0, 0, 0, FixedCollection.EMPTY, FixedCollection.EMPTY);

    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] elements;
    public final transient Object[] table;

    public RegularSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.hashCode = hashCode;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object o) {
        // The length check is needed because a table of length zero would make table[i & mask]
        // throw.
        if (o == null || table.length == 0) {
            return false;
        }
        // The probe stops only at a null slot or an equal element, so the table needs at least one
        // empty slot. For example, with mask 7 and a smeared hash of 13, it tries slots 5, 6, 7
        // and then 0.
        for (int i = GeneralUtils.scrambleHash(o.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        // elements may be longer than size, so the iterator covers only its first size entries.
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final ImmutableList createAsList() {
        return ImmutableList.fromArray(size, elements);
    }

    @Override
    public final void fillArray(Object[] array) {
        copyInto(array);
    }

    @Override
    public final int copyInto(Object[] array) {
        // The caller's array must have room for size entries starting at index 0.
        System.arraycopy(elements, 0, array, 0, size);
        return size;
    }
}
