/*
 * Base of immutable sets. create removes duplicates from its input with an open-addressing hash
 * table and picks an empty, single-element or table-backed form. equals and hashCode follow the
 * Set contract: equal sets have the same size, contain each other's elements and share a
 * sum-of-hashes hash. A list view is built on first request and kept in cachedList, which is
 * transient and so not serialized.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends FixedCollection implements Set {
    public static final int FLAG_NONE = 0;
    public transient ImmutableList cachedList;

    public ImmutableHashSet() {
        super(1);
    }

    /**
     * Builds a set from the first idx entries of elements and overwrites that array in place:
     * unique elements move to the front in first-seen order and the rest of those idx slots become
     * null. A null element fails with a message naming its index.
     */
    public static ImmutableHashSet create(int idx, Object... elements) {
        switch (idx) {
            case 0:
                return RegularSet.EMPTY;
            case 1:
                Object obj = elements[0];
                Objects.requireNonNull(obj);
                return new SingletonSet(obj);
            default:
                int tableSize = tableSize(idx);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int size = 0;
                // Open addressing: duplicates are dropped and the unique elements compacted in place.
                for (int index = 0; index < idx; index++) {
                    Object element = elements[index];

                    if (element != null) {
                        int elementHash = element.hashCode();
                        // Multiplies, rotates and multiplies the hash, so codes that differ only
                        // in high bits still land on different slots under the mask.
                        int probe = (int) (Integer.rotateLeft((int) (elementHash * -862048943L), 15) * 461845907L);

                        // Linear probing: a free slot takes the element, an equal element ends the
                        // search as a duplicate, and anything else moves on to the next slot. The
                        // load limit in tableSize keeps at least one slot free, so the loop always
                        // ends.
                        while (true) {
                            int slot = probe & mask;
                            Object existing = table[slot];
                            if (existing == null) {
                                elements[size] = element;
                                table[slot] = element;
                                hashCode += elementHash;
                                size++;
                                break;
                            }

                            if (existing.equals(element)) break;

                            probe++;
                        }
                    } else {
                        DispatchAdapter.throwNull(Fallback.concatIntString(index, "at index "));
                        return null;
                    }
                }
                Arrays.fill(elements, size, idx, null);

                if (size == 1) {
                    Object first = elements[0];
                    Objects.requireNonNull(first);
                    return new SingletonSet(first);
                }
                // If duplicates shrank the set enough that half the table would do, it is rebuilt.
                // For example, 8 inputs with 2 distinct values first get a 16-slot table, but
                // tableSize(2) is 4, below 8, so create(2, ...) builds a 4-slot one.
                if (tableSize(size) < tableSize / 2) {
                    return create(size, elements);
                }

                int length = elements.length;

                // The element array is trimmed only when more than a quarter of it is unused. For
                // length 8 the limit is 6, so 5 unique elements get a copy of length 5, while 6
                // keep the full array.
                if (size < (length >> 1) + (length >> 2)) {
                    elements = Arrays.copyOf(elements, size);
                }
                return new RegularSet(hashCode, mask, size, elements, table);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two table-backed sets with different cached hashes cannot be equal, so that case returns
        // early, before the costlier containment check.
        if (obj instanceof ImmutableHashSet && this instanceof RegularSet && (obj instanceof RegularSet)) {
            if (hashCode() != obj.hashCode()) {
                return false;
            }
        }

        if (obj == this) {
            return true;
        }

        // Any Set of the same size whose elements all occur here is equal. A NullPointerException
        // or ClassCastException thrown during the lookup counts as not equal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size()) {
                    if (!containsAll(set)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    public ImmutableList asList() {
        // Built on the first call and reused afterwards; the field is read into a local once, so
        // the check and the return use the same value.
        ImmutableList cachedList = this.cachedList;
        if (cachedList == null) {
            cachedList = createAsList();
            this.cachedList = cachedList;
        }
        return cachedList;
    }

    @Override
    public int hashCode() {
        // Sums element hashes with null counting as 0, the same sum create stores for a
        // table-backed set.
        Iterator it = iterator();
        int hashCode = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hashCode += next != null ? next.hashCode() : 0;
        }
        return hashCode;
    }

    public ImmutableList createAsList() {
        Object[] array = toArray(FixedCollection.EMPTY_ALT);
        return ImmutableList.fromArray(array.length, array);
    }

    /**
     * Returns the smallest power of two, at least 4, whose 70 percent still reaches the expected
     * size. For 8, it starts at 4, 8 gives 5.6, which is too small, and 16 gives 11.2, so the
     * result is 16. At or above 751619276, which is 70 percent of 2^30, the size is capped at
     * 1073741824, and requests of 2^30 or more go to Preconditions4.fail.
     */
    public static int tableSize(int expectedSize) {
        int max = Math.max(expectedSize, 2);
        if (max < 751619276) {
            int size = Integer.highestOneBit(max - 1);
            do {
                size += size;
            } while (size * 0.7d < max);
            return size;
        }
        if (max < 1073741824) {
            return 1073741824;
        }
        Preconditions4.fail("collection too large");
        return 0;
    }
}
