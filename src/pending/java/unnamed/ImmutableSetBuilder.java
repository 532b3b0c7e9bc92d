/*
 * Builder for ImmutableHashSet that can keep an open-addressing hash table beside the element
 * array, so duplicates are dropped as they arrive. While the table exists and is big enough for
 * the current size, each element is probed into it, and only unseen elements are appended. Once
 * the table is missing or too small it is dropped, and later elements are appended unchecked.
 * build returns the empty set or a singleton for small sizes. It returns a RegularSet reusing the
 * table when that table still fits, and otherwise leaves deduplication to ImmutableHashSet.create.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class ImmutableSetBuilder extends ArrayBasedBuilder {
    public Object[] hashTable;
    public int hashCodeSum;

    public ImmutableSetBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    public final void addToHashTable(Object o) {
        o.getClass();
        if (this.hashTable != null) {
            // The table is used only while its length is at least tableSize for the current count;
            // otherwise it is dropped below.
            int tableSize = ImmutableHashSet.tableSize(this.size);
            Object[] objArr3 = this.hashTable;
            if (tableSize <= objArr3.length) {
                // Masking with length - 1 as a modulus requires the table length to be a power of
                // two.
                int mask = objArr3.length - 1;
                int hash = o.hashCode();
                // open addressing with linear probing
                int index = GeneralUtils.scrambleHash(hash) & mask;
                while (true) {
                    Object obj2 = this.hashTable[index];
                    if (obj2 == null) {
                        this.hashTable[index] = o;
                        // Only newly inserted elements add to hashCodeSum, so it stays the sum of
                        // distinct hashes passed to RegularSet.
                        this.hashCodeSum += hash;
                        super.add(o);
                        return;
                    } else {
                        // A duplicate is neither stored in the table nor appended to the contents.
                        if (obj2.equals(o)) {
                            return;
                        }
                        index = (index + 1) & mask;
                    }
                }
            }
        }
        // From here on hashTable stays null, so addAllElements and build take the unchecked path
        // and final deduplication happens in ImmutableHashSet.create.
        this.hashTable = null;
        super.add(o);
    }

    public final void addAllElements(Iterable iterable) {
        iterable.getClass();
        if (this.hashTable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                addToHashTable(it.next());
            }
        } else {
            super.addAll(iterable);
        }
    }

    public final ImmutableHashSet build() {
        switch (this.size) {
            case 0: {
                ImmutableHashSet forSet = RegularSet.EMPTY;
                return forSet;
            }
            case 1: {
                Object only = this.contents[0];
                Objects.requireNonNull(only);
                ImmutableHashSet singletonSet = new SingletonSet(only);
                return singletonSet;
            }
            default: {
                ImmutableHashSet hashedSet;
                // The built table is reused only when its length equals the table size wanted for
                // the final count.
                if (this.hashTable != null && ImmutableHashSet.tableSize(this.size) == this.hashTable.length) {
                    int size = this.size;
                    Object[] contents = this.contents;
                    int length = contents.length;
                    // trim the element array when it is much larger than needed
                    Object[] elements = size < (length >> 1) + (length >> 2) ? Arrays.copyOf(contents, size) : contents;
                    Object[] table = this.hashTable;
                    hashedSet = new RegularSet(this.hashCodeSum, table.length - 1, this.size, elements, table);
                } else {
                    int temp = this.size;
                    hashedSet = ImmutableHashSet.create(temp, this.contents);
                    // create may drop duplicates, so size is reset to the count of the returned
                    // set.
                    this.size = hashedSet.size();
                }
                // forceCopy is set and the table dropped because the returned set may hold this
                // builder's contents array and table.
                this.forceCopy = true;
                this.hashTable = null;
                return hashedSet;
            }
        }
    }

    @Override
    public final SerialBase wrap(Object o) {
        // Adds with duplicate checking and returns this builder so calls can be chained.
        addToHashTable(o);
        return this;
    }
}
