/*
 * A list of MetadataEntry values held in a single array. append and appendAll build a new
 * EntryList from a grown copy, and equality, hashing and text all follow the array's contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EntryList {
    public final MetadataEntry[] entries;

    /**
     * Keeps the passed array itself; append never writes into it.
     */
    public EntryList(MetadataEntry... entries) {
        this.entries = entries;
    }

    public EntryList(List<MetadataEntry> entries) {
        // Passing a typed zero-length array makes toArray return a MetadataEntry[], so the cast
        // below succeeds.
        Object[] objects = entries.toArray(new MetadataEntry[0]);
        this.entries = (MetadataEntry[]) objects;
    }

    /**
     * An empty argument returns this. Otherwise the copy grows to old length plus new, e.g. 3 + 2
     * = 5 slots, and the arguments fill slots 3 and 4.
     */
    public final EntryList append(MetadataEntry... args) {
        int size = args.length;
        if (size == 0) {
            return this;
        }

        int srcLength = this.entries.length;
        int newSize = srcLength + size;

        Object[] newArray = Arrays.copyOf(this.entries, newSize);
        System.arraycopy(args, 0, newArray, srcLength, size);

        return new EntryList((MetadataEntry[]) newArray);
    }

    /**
     * A null list returns this unchanged.
     */
    public final EntryList appendAll(EntryList entries) {
        if (entries == null) {
            return this;
        }

        MetadataEntry[] entryArray = entries.entries;
        return append(entryArray);
    }

    @Override
    public final boolean equals(Object input) {
        if (this == input) {
            return true;
        }
        if (input == null || EntryList.class != input.getClass()) {
            return false;
        }

        EntryList other = (EntryList) input;

        // Arrays.equals compares element by element using each entry's equals.
        if (Arrays.equals(this.entries, other.entries)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int constant = Integer.MAX_VALUE;
        int prime = 31;

        int entriesHash = Arrays.hashCode(this.entries);
        // The arithmetic wraps: an empty array hashes to 1, which gives 31 − 2147483647 =
        // −2147483616.
        return prime * entriesHash - constant;
    }

    @Override
    public final String toString() {
        String prefix = "entries=";

        String contentString = Arrays.toString(this.entries);

        String suffix = "";

        return PaddingUtils.concat(prefix, contentString, suffix);
    }
}
