/*
 * Maps long keys to objects with two parallel arrays: the keys are sorted ascending in the first
 * size slots, and each value sits at its key's index. Lookups and inserts binary-search only that
 * prefix. A removed slot keeps its key, so the order still holds. needsGc says such slots may
 * exist, and size(), valueAt, toString and a full put compact them by sliding live entries to the
 * left. Both the starting capacity and each growth step are taken from the sizes (2^r - 12) / 8.
 */
package unnamed;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class LongSparseArray<E> implements Cloneable {
    public long[] keys;
    public Object[] values;
    public int size;
    public boolean needsGc;

    public LongSparseArray() {
        // Room for ten entries, rounded up to the next ideal allocation size
        for (int i = 4; i < 32; i += 1) {
            // For i = 4, 5 and 6 the sizes 4, 20 and 52 are below 80, and i = 7 gives 116, so both
            // arrays start with 116 / 8 = 14 slots and the fallback below is never reached.
            int idealMapSize = (1 << i) - 12;
            if (80 <= idealMapSize) {
                this.keys = new long[idealMapSize / 8];
                this.values = new Object[idealMapSize / 8];
                return;
            }
        }
        this.keys = new long[80 / 8];
        this.values = new Object[80 / 8];
    }

    /**
     * Only the first size values are nulled, which drops references to them; keys stay in place,
     * because size 0 hides them.
     */
    public final void clear() {
        int n = this.size;
        Object[] values = this.values;
        int i = 0;
        while (i < n) {
            values[i] = null;
            i += 1;
        }
        this.size = 0;
        this.needsGc = false;
    }

    public final E get(long key) {
        long[] keys = this.keys;
        // Only the first size keys are searched; a miss gives a negative index, and get returns
        // null.
        int index = Arrays.binarySearch(keys, 0, this.size, key);
        if (index >= 0) {
            Object value = this.values[index];
            // CommonUtils.sharedLock marks a removed slot
            if (value != CommonUtils.sharedLock) {
                return (E) value;
            }
        }
        return null;
    }

    public final void put(Object value, long key) {
        Object a = CommonUtils.sharedLock;
        long[] keys = this.keys;
        int index = Arrays.binarySearch(keys, 0, this.size, key);
        // An existing key is overwritten in place, which also refills a removed slot that still
        // holds that key.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // ~index turns the search result into the insertion point; for keys 10 and 30, key 20
        // gives 1.
        int j = ~index;
        int n = this.size;
        if (j < n) {
            Object[] values = this.values;
            // A removed slot at the insertion point is reused directly, because its neighbours
            // already bracket the new key, so nothing has to shift.
            if (values[j] == a) {
                this.keys[j] = key;
                values[j] = value;
                return;
            }
        }
        // Compaction runs only when the arrays are full and removed slots may exist, so it can
        // free room before the arrays grow; the insertion point is searched again because entries
        // have moved.
        if (this.needsGc) {
            long[] keys2 = this.keys;
            if (n >= keys2.length) {
                Object[] values = this.values;
                int bj = 0;
                for (int k = 0; k < n; k++) {
                    Object val = values[k];
                    if (val != a) {
                        if (k != bj) {
                            keys2[bj] = keys2[k];
                            values[bj] = val;
                            values[k] = null;
                        }
                        bj += 1;
                    }
                }
                this.needsGc = false;
                this.size = bj;
                j = ~Arrays.binarySearch(this.keys, 0, bj, key);
            }
        }
        int currentSize = this.size;
        if (currentSize >= this.keys.length) {
            // Growth picks the smallest 2^r - 12 that is at least (size + 1) * 8. With 14 entries
            // that bound is 120, which rounds up to 244, giving 244 / 8 = 30 slots.
            int newSize = (currentSize + 1) * 8;
            for (int r = 4; r < 32; r++) {
                int idealMapSize = (1 << r) - 12;
                if (newSize <= idealMapSize) {
                    newSize = idealMapSize;
                    break;
                }
            }
            int capacity = newSize / 8;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        // Entries from j to the end shift right by one to open slot j; keys and values move
        // together, so their indexes stay paired.
        int count = this.size - j;
        if (count != 0) {
            long[] keys3 = this.keys;
            int k = j + 1;
            System.arraycopy(keys3, j, keys3, k, count);
            Object[] values = this.values;
            // copyInto moves values[j, size) to start at j + 1, matching the key shift above.
            ArraysKt.copyInto(values, values, k, j, this.size);
        }
        this.keys[j] = key;
        this.values[j] = value;
        this.size++;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields, then both arrays are cloned so the copy can change
        // without touching this one; the stored values themselves are shared.
        LongSparseArray<E> copy = (LongSparseArray<E>) super.clone();
        copy.keys = this.keys.clone();
        copy.values = this.values.clone();
        return copy;
    }

    public final int size() {
        // Each live entry slides to the next free front slot and its old value is nulled, so size
        // then counts only live entries; values A, removed, B become A, B with size 2.
        if (this.needsGc) {
            int n = this.size;

            int o = 0;
            long[] keys = this.keys;
            Object[] values = this.values;
            int i = 0;
            while (i < n) {
                Object val = values[i];
                int p = i;
                Object a = CommonUtils.sharedLock;
                if (val != a) {
                    if (p != o) {
                        keys[o] = keys[p];
                        values[o] = val;
                        values[p] = null;
                    }
                    o += 1;
                }
                i += 1;
            }
            this.needsGc = false;
            this.size = o;
        }
        return this.size;
    }

    public final E valueAt(int index) {
        if (index >= 0 && index < this.size) {
            // Compacting first makes the index count live entries only.
            if (this.needsGc) {
                int n = this.size;
                long[] keys = this.keys;
                int i = 0;
                int o = 0;
                Object[] values = this.values;
                while (i < n) {
                    Object val = values[i];
                    Object a = CommonUtils.sharedLock;
                    if (val != a) {
                        if (i != o) {
                            keys[o] = keys[i];
                            values[o] = val;
                            values[i] = null;
                        }
                        o += 1;
                    }
                    i += 1;
                }
                this.needsGc = false;
                this.size = o;
            }
            return (E) this.values[index];
        }
        throw new ArrayIndexOutOfBoundsException("Expected index to be within 0..size()-1, but was " + index);
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // The builder reserves 28 chars per entry, so 3 entries reserve 84.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        int i = 0;
        for (int size = this.size; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (i < 0 || i >= this.size) {
                throw new ArrayIndexOutOfBoundsException("Expected index to be within 0..size()-1, but was " + i);
            }
            if (this.needsGc) {
                int n = this.size;
                long[] keys = this.keys;
                int m = 0;
                int o = 0;
                Object[] values = this.values;
                while (m < n) {
                    Object val = values[m];
                    Object a = CommonUtils.sharedLock;
                    if (val != a) {
                        if (m != o) {
                            keys[o] = keys[m];
                            values[o] = val;
                            values[m] = null;
                        }
                        o += 1;
                    }
                    m += 1;
                }
                this.needsGc = false;
                this.size = o;
            }
            buffer.append(this.keys[i]);
            buffer.append('=');
            E value = valueAt(i);
            if (value != buffer) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
