package unnamed;

import java.util.Objects;

/**
 * The bucket table of CompactHashMap (as Guava's CompactHashing): each bucket holds 1 + the index
 * of the first entry of its chain, 0 for none, in a byte[], short[] or int[] by table size. An
 * entry's int keeps its hash's high bits above the mask and 1 + its next entry below it.
 */
public final class HashTable {
    private HashTable() {
    }

    /** A table of buckets slots, as small a kind of array as holds its entry numbers. */
    public static Object create(int buckets) {
        if (buckets < 2 || buckets > (1 << 30) || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        }
        if (buckets <= 256) {
            return new byte[buckets];
        }
        if (buckets <= 65536) {
            return new short[buckets];
        }
        return new int[buckets];
    }

    public static int get(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    public static void set(int index, int entry, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Finds the entry of key (and of value, unless values is null) and takes it out of its bucket's
     * chain; its index, or -1 when there is none. The entry's slots are left for the caller.
     */
    public static int find(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        int hash = HashCodes.hash(key);
        int bucket = hash & mask;
        int next = get(bucket, table);
        if (next == 0) {
            return -1;
        }
        int prefix = hash & ~mask;
        int last = -1;
        do {
            int index = next - 1;
            int entry = entries[index];
            if ((entry & ~mask) == prefix && Objects.equals(key, keys[index])
                    && (values == null || Objects.equals(value, values[index]))) {
                int after = entry & mask;
                if (last == -1) {
                    set(bucket, after, table);
                } else {
                    entries[last] = (entries[last] & ~mask) | (after & mask);
                }
                return index;
            }
            last = index;
            next = entry & mask;
        } while (next != 0);
        return -1;
    }
}
