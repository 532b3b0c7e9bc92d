/*
 * Pairs an array of flags with a copy of the track selections and an owner object, so two keys can
 * be compared slot by slot through sameAt. size comes from the flags array, so every index below
 * size must also be valid in the tracks array.
 */
package unnamed;

public final class MediaKey {
    public final BooleanFlag[] entries;
    public final com.google.android.exoplayer2.trackselection.ExoTrackSelection[] tracks;
    public final Object owner;
    public final int size;

    public MediaKey(BooleanFlag[] flags, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] tracks, Object owner) {
        this.entries = flags;
        // Cloning means later writes to the caller's tracks array don't reach this key, while the
        // flags array is kept as given.
        this.tracks = tracks.clone();
        this.owner = owner;
        this.size = flags.length;
    }

    // True when both the entry and the track at index i equal those of other.
    public final boolean sameAt(MediaKey other, int i) {
        if (other == null) return false;
        return ListenerIds.areEqual(this.entries[i], other.entries[i])
            && ListenerIds.areEqual(this.tracks[i], other.tracks[i]);
    }

    public final boolean hasEntryAt(int i) {
        return this.entries[i] != null;
    }
}
