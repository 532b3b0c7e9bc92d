/*
 * A hash map that stores its entries densely in three parallel arrays: hash bits with chain links,
 * keys, and values. A separate bucket table holds 1-based entry indexes, and the map switches to a
 * LinkedHashMap once a chain reaches nine entries. Each public operation first checks
 * getBackingMap and delegates to it if the map has switched. put allocates storage lazily, links
 * new entries at chain tails and grows the table and arrays. Removal moves the last entry into the
 * freed slot, so indexes 0 to size-1 stay filled, and deserialization rebuilds the map by
 * replaying put.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * For each entry, the bits above hashMask hold the key hash's upper bits, and the bits within
     * it hold the next entry's index plus one, where 0 ends the chain.
     */
    public transient int[] entries;
    public transient CompactEntrySetView entrySetView;
    /**
     * Before allocation this holds the expected entry count (8 by default) that put sizes the
     * arrays from; afterwards the low 5 bits hold log2 of the bucket count and the bits above
     * count modifications in steps of 32.
     */
    public transient int metadata = Math.min(Math.max(8, 1), 1073741823);
    public transient Object[] keys;
    public transient int size;
    public transient KeySetView keySetView;
    /**
     * Null before the first put, then the bucket array of 1-based entry indexes (0 for empty), or
     * a LinkedHashMap after conversion.
     */
    public transient Object table;
    public transient MapValuesView valuesView;
    public transient Object[] values;
    /**
     * removeEntry returns this when the key is missing, so a stored null value can be told apart
     * from no mapping.
     */
    public static final Object ABSENT = new Object();

    public final int[] getEntries() {
        int[] entries = this.entries;
        Objects.requireNonNull(entries);
        return entries;
    }

    public final Object[] getKeys() {
        Object[] keys = this.keys;
        Objects.requireNonNull(keys);
        return keys;
    }

    @Override
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        this.metadata += 32;
        Map map = getBackingMap();
        // After conversion, clearing drops the LinkedHashMap. The null table sends the next put
        // back through allocation, sized from the old count with a floor of 3; for example, 20
        // entries give arrays of 20 and a 32-bucket table.
        if (map != null) {
            this.metadata = Math.min(Math.max(size(), 3), 1073741823);
            map.clear();
            this.table = null;
            this.size = 0;
            return;
        }
        // Only the first size slots can be occupied, so only they are nulled, releasing their keys
        // and values.
        Arrays.fill(getKeys(), 0, this.size, null);
        Arrays.fill(getValues(), 0, this.size, null);
        Object obj = this.table;
        Objects.requireNonNull(obj);
        // The table may be a byte, short or int array, and each is zeroed so every bucket reads as
        // empty.
        if (obj instanceof byte[]) {
            Arrays.fill((byte[]) obj, (byte) 0);
        } else if (obj instanceof short[]) {
            Arrays.fill((short[]) obj, (short) 0);
        } else {
            Arrays.fill((int[]) obj, 0);
        }
        Arrays.fill(getEntries(), 0, this.size, 0);
        this.size = 0;
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = getBackingMap();
        if (map != null) {
            return map.containsKey(obj);
        }
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsValue(Object obj) {
        Map map = getBackingMap();
        if (map != null) {
            return map.containsValue(obj);
        }
        // Values are not indexed, so this is a linear scan of the filled prefix.
        for (int i = 0; i < this.size; i++) {
            if (UriCryptoHelper.areEqual(obj, getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    public final Object[] getValues() {
        Object[] values = this.values;
        Objects.requireNonNull(values);
        return values;
    }

    public final Map getBackingMap() {
        Object obj = this.table;
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    /**
     * The view is created on first call and cached in a transient field, so later calls return the
     * same object; keySet and values work the same way.
     */
    @Override
    public final Set entrySet() {
        CompactEntrySetView entrySetView = this.entrySetView;
        if (entrySetView != null) {
            return entrySetView;
        }
        CompactEntrySetView entrySetView2 = new CompactEntrySetView(this);
        this.entrySetView = entrySetView2;
        return entrySetView2;
    }

    /**
     * Frees slot i by moving the last entry (index size()-1) into it, so it must run before size
     * is decremented; i2 is the current hashMask.
     */
    public final void removeAt(int i, int i2) {
        Object obj = this.table;
        Objects.requireNonNull(obj);
        int[] entries = getEntries();
        Object[] keys = getKeys();
        Object[] values = getValues();
        int size = size();
        int i3 = size - 1;
        if (i >= i3) {
            keys[i] = null;
            values[i] = null;
            entries[i] = 0;
            return;
        }
        Object obj2 = keys[i3];
        keys[i] = obj2;
        values[i] = values[i3];
        keys[i3] = null;
        values[i3] = null;
        entries[i] = entries[i3];
        entries[i3] = 0;
        // The moved entry is referenced by the value size (its old index plus one), held either by
        // its bucket head or by a predecessor's link, and that reference must become i + 1. For
        // example, with size 5 and the last entry moving into slot 1, the stored 5 becomes 2.
        int hash = HashCodes.hash(obj2) & i2;
        int i4 = HashTable.get(hash, obj);
        if (i4 == size) {
            HashTable.set(hash, i + 1, obj);
            return;
        }
        // Walks the moved key's chain until it finds the link equal to size, then replaces only
        // the link bits and keeps the stored hash bits.
        while (true) {
            int i5 = i4 - 1;
            int i6 = entries[i5];
            int i7 = i6 & i2;
            if (i7 == size) {
                entries[i5] = (i6 & (~i2)) | ((i + 1) & i2);
                return;
            }
            i4 = i7;
        }
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    @Override
    public final Object get(Object obj) {
        Map map = getBackingMap();
        if (map != null) {
            return map.get(obj);
        }
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return null;
        }
        return getValues()[indexOf];
    }

    /**
     * With 16 buckets the low bits are 4, giving mask 15.
     */
    public final int hashMask() {
        return (1 << (this.metadata & 31)) - 1;
    }

    public final int indexOf(Object obj) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = HashCodes.hash(obj);
        int hashMask = hashMask();
        Object obj2 = this.table;
        Objects.requireNonNull(obj2);
        // Bucket values are entry indexes plus one, so 0 means the bucket is empty.
        int i = HashTable.get(hash & hashMask, obj2);
        if (i == 0) {
            return -1;
        }
        // The stored upper hash bits are compared first, so most non-matching entries are skipped
        // without calling the equality check.
        int i2 = ~hashMask;
        int i3 = hash & i2;
        do {
            int i4 = i - 1;
            int i5 = getEntries()[i4];
            if ((i5 & i2) == i3 && UriCryptoHelper.areEqual(obj, getKeys()[i4])) {
                return i4;
            }
            i = i5 & hashMask;
        } while (i != 0);
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Rebuilds the bucket table at size i2 from old mask i and returns the new mask. When i4 is
     * nonzero, the not-yet-linked entry i4 with hash i3 becomes the head of its new bucket first.
     */
    public final int resizeTable(int i, int i2, int i3, int i4) {
        int i5 = i2 - 1;
        Object create = HashTable.create(i2);
        if (i4 != 0) {
            HashTable.set(i3 & i5, i4 + 1, create);
        }
        Object obj = this.table;
        Objects.requireNonNull(obj);
        int[] entries = getEntries();
        for (int i6 = 0; i6 <= i; i6++) {
            int i7 = HashTable.get(i6, obj);
            while (i7 != 0) {
                int i8 = i7 - 1;
                int i9 = entries[i8];
                // Each entry's full hash is rebuilt from its stored upper bits and the old bucket
                // index i6, since the bucket index equals the hash's low bits.
                int i10 = ((~i) & i9) | i6;
                int i11 = i10 & i5;
                int i12 = HashTable.get(i11, create);
                // The entry is pushed onto the front of its new bucket and linked to the previous
                // head. Its old link was saved in i9 beforehand, so the old chain can still be
                // followed.
                HashTable.set(i11, i7, create);
                entries[i8] = (i10 & (~i5)) | (i12 & i5);
                i7 = i9 & i;
            }
        }
        this.table = create;
        // Example: growing from 16 to 64 buckets gives mask 63 and stores 6 in the low bits.
        this.metadata = (this.metadata & (~31)) | (32 - Integer.numberOfLeadingZeros(i5) & 31);
        return i5;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // On the first put, the expected count held in metadata becomes the array length, and the
        // bucket count becomes the next power of two above it, at least 4. The default 8 gives
        // arrays of 8 and 16 buckets (mask 15).
        if (isUninitialized()) {
            IndexChecks.require("Arrays already allocated", isUninitialized());
            int i = this.metadata;
            int max = Math.max(i + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            if (max > ((int) (1.0d * highestOneBit))) {
                highestOneBit <<= 1;
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            int max2 = Math.max(4, highestOneBit);
            Object create = HashTable.create(max2);
            this.table = create;
            this.metadata = (this.metadata & (~31)) | (32 - Integer.numberOfLeadingZeros(max2 - 1) & 31);
            this.entries = new int[i];
            this.keys = new Object[i];
            this.values = new Object[i];
        }
        Map map = getBackingMap();
        if (map != null) {
            return map.put(obj, obj2);
        }
        int hashMask = hashMask();
        int i2 = this.size;
        int i3 = i2 + 1;
        int hash = HashCodes.hash(obj);
        int i4 = hashMask & hash;
        Object obj3 = this.table;
        Objects.requireNonNull(obj3);
        int i5 = HashTable.get(i4, obj3);
        // When the new count would exceed the mask, the table grows (fourfold while the mask is
        // below 32, otherwise twofold) and resizeTable links the new entry at index size.
        // Otherwise the empty bucket simply points to the new entry. For example, with mask 15,
        // the 16th entry makes the table 64 buckets.
        if (i5 == 0) {
            if (i3 > hashMask) {
                hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, this.size);
            } else {
                Object obj4 = this.table;
                Objects.requireNonNull(obj4);
                HashTable.set(i4, i3, obj4);
            }
        } else {
            int i6 = ~hashMask;
            int i7 = hash & i6;
            int i8 = 0;
            while (true) {
                int i9 = i5 - 1;
                int i10 = getEntries()[i9];
                if ((i10 & i6) == i7 && UriCryptoHelper.areEqual(obj, getKeys()[i9])) {
                    Object obj5 = getValues()[i9];
                    getValues()[i9] = obj2;
                    return obj5;
                }
                // i8 counts the chain entries visited, and a miss after 9 or more of them triggers
                // conversion.
                int i11 = i10 & hashMask;
                i8++;
                if (i11 == 0) {
                    // Every entry is moved, in index order, into a LinkedHashMap sized to the
                    // bucket count. The arrays are then dropped, and later calls delegate to the
                    // LinkedHashMap.
                    if (i8 >= 9) {
                        int hashMask2 = hashMask() + 1;
                        Map linkedHashMap = new LinkedHashMap(hashMask2, 1.0f);
                        int firstEntryIndex = isEmpty() ? -1 : 0;
                        while (firstEntryIndex >= 0) {
                            linkedHashMap.put(getKeys()[firstEntryIndex], getValues()[firstEntryIndex]);
                            firstEntryIndex++;
                            if (firstEntryIndex >= this.size) {
                                firstEntryIndex = -1;
                            }
                        }
                        this.table = linkedHashMap;
                        this.entries = null;
                        this.keys = null;
                        this.values = null;
                        this.metadata += 32;
                        return linkedHashMap.put(obj, obj2);
                    }
                    // Otherwise the new entry is appended at the chain's tail, unless the table
                    // grows, in which case resizeTable relinks everything.
                    if (i3 > hashMask) {
                        hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, this.size);
                        break;
                    }
                    getEntries()[i9] = (hashMask & i3) | (i10 & i6);
                    break;
                }
                i5 = i11;
            }
        }
        // The arrays grow by half (at least 1), the length is made odd and capped at 2^30-1; for
        // example, length 8 becomes 13.
        int length = getEntries().length;
        if (i3 > length) {
            int min = Math.min(1073741823, Math.max(1, length >>> 1) + length);
            int i12 = min | 1;
            if (i12 != length) {
                this.entries = Arrays.copyOf(getEntries(), i12);
                this.keys = Arrays.copyOf(getKeys(), i12);
                this.values = Arrays.copyOf(getValues(), i12);
            }
        }
        // A new entry stores only its hash bits with a zero link, since it ends its chain.
        int i13 = ((~hashMask) & hash) | 0;
        getEntries()[i2] = i13;
        getKeys()[i2] = obj;
        getValues()[i2] = obj2;
        this.size = i3;
        this.metadata += 32;
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        Map map = getBackingMap();
        if (map != null) {
            return map.remove(obj);
        }
        Object removeEntry = removeEntry(obj);
        if (removeEntry == ABSENT) {
            return null;
        }
        return removeEntry;
    }

    /**
     * Returns the removed value, or ABSENT when the map is uninitialized or the key is not found.
     * It handles only the array form, so remove checks for a backing map first.
     */
    public final Object removeEntry(Object obj) {
        if (!isUninitialized()) {
            int hashMask = hashMask();
            Object obj2 = this.table;
            Objects.requireNonNull(obj2);
            int find = HashTable.find(obj, null, hashMask, obj2, getEntries(), getKeys(), null);
            if (find != -1) {
                Object obj3 = getValues()[find];
                // removeAt runs before size is decremented because it finds the last entry through
                // size().
                removeAt(find, hashMask);
                this.size--;
                this.metadata += 32;
                return obj3;
            }
        }
        return ABSENT;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        KeySetView keySetView2 = new KeySetView(this);
        this.keySetView = keySetView2;
        return keySetView2;
    }

    @Override
    public final int size() {
        // After conversion, the count comes from the backing map rather than the size field.
        Map map = getBackingMap();
        return map != null ? map.size() : this.size;
    }

    @Override
    public final Collection values() {
        MapValuesView mapValuesView = this.valuesView;
        if (mapValuesView != null) {
            return mapValuesView;
        }
        MapValuesView mapValuesView2 = new MapValuesView(this);
        this.valuesView = mapValuesView2;
        return mapValuesView2;
    }

    // The fields are transient: the entries are written as a count and then key, value pairs (Guava's form).
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        for (Object obj : entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int elementCount = stream.readInt();
        if (elementCount < 0) {
            throw new InvalidObjectException("Invalid size: " + elementCount);
        }
        // Stores the count as the expected size, at least 1, so the first replayed put allocates
        // arrays of that length.
        this.metadata = Math.min(Math.max(elementCount, 1), 1073741823);
        for (int i = 0; i < elementCount; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }
}
