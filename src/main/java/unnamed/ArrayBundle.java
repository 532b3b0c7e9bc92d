/*
 * Immutable holder for parallel index, entry and flag arrays plus one fallback TrackGroupArray;
 * the arrays are kept as the caller passed them, not copied.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class ArrayBundle {
    public final int[] indices;
    public final TrackGroupArray[] entries;
    public final int[] flags;
    public final TrackGroupArray fallbackEntry;

    public ArrayBundle(int[] indices, TrackGroupArray[] entries, int[] flags, int[][][] mappings, TrackGroupArray fallbackEntry) {
        this.indices = indices;
        this.entries = entries;
        this.flags = flags;
        this.fallbackEntry = fallbackEntry;
    }
}
