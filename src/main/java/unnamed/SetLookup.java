package unnamed;

/**
 * Finds an element in an ArraySet: a binary search of the sorted hashes, then a scan of the
 * entries with the same hash on both sides. Gives the element's index, or the bitwise complement
 * of where it would be inserted.
 */
public final class SetLookup {
    public static int indexOf(ArraySet<?> set, Object key, int hash) {
        int size = set.count;
        if (size == 0) {
            return ~0;
        }
        int[] hashes = set.hashes;
        Object[] elements = set.elements;
        int index = Log3.binarySearch(hashes, size, hash);
        if (index < 0 || Objects2.areEqual(key, elements[index])) {
            return index;
        }
        int end = index + 1;
        while (end < size && hashes[end] == hash) {
            if (Objects2.areEqual(key, elements[end])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects2.areEqual(key, elements[i])) {
                return i;
            }
        }
        return ~end;
    }
}
