/*
 * Looks up the value for the greatest key not above the requested one. It keeps its position
 * between calls, so lookups for nearby keys move only a few steps.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseCursor {
    public int index;
    public final UriCryptoHelper source;
    public final SparseArray entries = new SparseArray();
    public SparseCursor(UriCryptoHelper source) {
        this.source = source;
        this.index = -1;
    }

    /**
     * With keys 0, 10 and 20, key 15 yields the value at 10, and a key below 0 yields the first
     * value.
     */
    public final Object findValue(int key) {
        if (index == -1) {
            index = 0;
        }
        while(index > 0 && key < entries.keyAt(index)) {
            --index;
        }
        while (index < entries.size() - 1 && key >= entries.keyAt(index + 1)) {
            ++index;
        }
        return entries.valueAt(index);
    }
}
