/*
 * Wraps an array of exoplayer Formats, compares instances element by element, and caches the hash
 * code after first use.
 */
package unnamed;

import java.util.Arrays;

public final class ItemArray {
    public int cachedHash;
    public final com.google.android.exoplayer2.Format[] items;

    public ItemArray(com.google.android.exoplayer2.Format... a) {
        this.items = a;
        int length = a.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && ItemArray.class == obj.getClass()) {
                ItemArray other = (ItemArray) obj;
                return Arrays.equals(this.items, other.items);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so an array whose hash comes out as zero is rehashed on
        // every call.
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.items) + 527;
        }
        return this.cachedHash;
    }
}
