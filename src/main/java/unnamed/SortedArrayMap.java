/*
 * The entries are kept in one ArrayList in ascending key order, and find's binary search serves
 * every lookup. put inserts at the position find reports, so the order holds without sorting.
 * arrayEntryCount is reset to the list size after each change. freeze sets a flag that put, remove
 * and clear check before doing anything, while reads keep working.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A map whose entries sit in an array sorted by their (Comparable) keys, as protobuf's
 * SmallSortedMap; here every entry is in the array (arrayEntryCount of them), so overflowEntries
 * is empty. After freeze it refuses changes.
 */
public class SortedArrayMap extends AbstractMap {
    public final ArrayList<SortedArrayEntry> entries = new ArrayList<>();
    public int arrayEntryCount;
    public boolean frozen;

    public final SortedArrayEntry entryAt(int index) {
        return entries.get(index);
    }

    /** The entries beyond the array: none here. */
    public final Set overflowEntries() {
        return Collections.emptySet();
    }

    public final void freeze() {
        frozen = true;
    }

    /** The index of key's entry, or -(insertion point) - 1. */
    private int find(Object key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // Keys must be Comparable to one another. Any other key throws ClassCastException, and
            // a null key throws NullPointerException.
            int cmp = ((Comparable) key).compareTo(entries.get(mid).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // For example, with keys 10, 20 and 30, finding 25 returns -3, which stands for insertion
        // point 2. An empty map returns -1, which stands for insertion point 0.
        return -(low + 1);
    }

    private void checkMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(Object key) {
        int index = find(key);
        return index >= 0 ? entries.get(index).value : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return find(key) >= 0;
    }

    @Override
    public Object put(Object key, Object value) {
        // A frozen map refuses a put even when the key is present or the value unchanged.
        checkMutable();
        int index = find(key);
        if (index >= 0) {
            // An existing key keeps its place and entry, and only the value is replaced and the
            // old one returned.
            return entries.get(index).setValue(value);
        }
        entries.add(-(index + 1), new SortedArrayEntry(key, value));
        arrayEntryCount = entries.size();
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = find(key);
        if (index < 0) {
            return null;
        }
        Object old = entries.remove(index).value;
        arrayEntryCount = entries.size();
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        entries.clear();
        arrayEntryCount = 0;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // The iterator is read-only, so its remove throws UnsupportedOperationException,
                // and it walks the entries in key order.
                return Collections.unmodifiableList(entries).iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
