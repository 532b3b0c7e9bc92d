package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * A map that keeps its first entries sorted in an array (entries, the first size of them used) and
 * the rest in an overflow map; once made immutable every change fails.
 */
public class HybridMap {
    public Object[] entries;
    public int size;
    public Map overflow = new TreeMap();
    public boolean isImmutable;

    public HybridMap(int arraySize) {
        this.entries = new Object[arraySize];
    }

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void onModified() {
        checkMutable();
    }

    /** Removes the array entry at index, moving the later ones down; gives its value. */
    public final Object removeAt(int index) {
        checkMutable();
        Object value = ((SortableMapEntry) entries[index]).value;
        System.arraycopy(entries, index + 1, entries, index, size - index - 1);
        size--;
        entries[size] = null;
        return value;
    }
}
