/*
 * Immutable, value-compared list of TrackGroups with a lazily cached hash. Construction copies the
 * given groups into an ImmutableList and compares every pair, logging an error for duplicates
 * without rejecting them.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/** An immutable array of {@link TrackGroup}s. */
public final class TrackGroupArray {
    /** An empty array. */
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new TrackGroup[0]);

    /** The number of groups in the array. Greater than or equal to zero. */
    public final int length;

    public final com.google.common.collect.ImmutableList<TrackGroup> trackGroups;
    /**
     * Cached hashCode; 0 means not yet computed, so a list whose hash is itself 0 is recomputed on
     * every call.
     */
    public int hash;

    static {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        Integer.toString(0, 36);
    }

    public TrackGroupArray(TrackGroup... trackGroupArr) {
        // ImmutableList.copyOf throws NullPointerException if any group is null.
        this.trackGroups = com.google.common.collect.ImmutableList.copyOf(trackGroupArr);
        // length comes from the input array and matches trackGroups.size(); three groups give
        // length 3 and three pairwise checks.
        this.length = trackGroupArr.length;
        for (int i = 0; i < this.trackGroups.size(); i++) {
            for (int i2 = i + 1; i2 < this.trackGroups.size(); i2++) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(i2))) {
                    com.google.android.exoplayer2.util.Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    /** Returns the group at a specified index. */
    public final TrackGroup get(int i) {
        return this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
        // Equal when both hold equal groups in the same order.
        return this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups);
    }

    @Override
    public final int hashCode() {
        if (this.hash == 0) {
            this.hash = this.trackGroups.hashCode();
        }
        return this.hash;
    }
}
