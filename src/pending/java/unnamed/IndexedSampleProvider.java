/*
 * Builds, for one track group, a list with one TrackCandidate per track in the group. Each
 * candidate gets the group index, its own position, the matching entry of trackIndices, the shared
 * mapper and allowEmpty flag, and one TrackContextView over the tree.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

public final class IndexedSampleProvider implements Factory2 {
    public final TrackSelectionParams mapper;
    public final boolean allowEmpty;
    public final int[] offsets;
    public final TrackContext tree;

    public IndexedSampleProvider(TrackContext tree, TrackSelectionParams mapper, boolean allowEmpty, int[] offsets) {
        this.tree = tree;
        this.mapper = mapper;
        this.allowEmpty = allowEmpty;
        this.offsets = offsets;
    }

    @Override
    public final RegularArrayList createRequest(int groupIndex, TrackGroup group, int[] trackIndices) {
        // One view is created per call and shared by every candidate of this group.
        TrackContextView view = new TrackContextView(this.tree);
        int offset = this.offsets[groupIndex];
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        ListBuilder builder = new ListBuilder();
        // trackIndices must be at least group.length long, because entry i goes with track i.
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new TrackCandidate(groupIndex, group, i2, this.mapper, trackIndices[i2], this.allowEmpty, view));
        }
        return builder.build();
    }
}
