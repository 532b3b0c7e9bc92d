/*
 * Holds one track's parallel per-sample tables (offsets, sizes, timestamps and flags) together
 * with the largest sample size and the duration. The constructor rejects tables of unequal length
 * and sets bit 29 on the last sample's flags. indexOfSyncSampleAtOrAfter searches the timestamps
 * for a qualifying sample.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackSamples {
    public final int[] flags;
    public final long[] offsets;
    public final int sampleCount;
    public final int[] sizes;
    public final Track track;
    public final int maxSize;
    public final long[] timestamps;
    public final long duration;

    public TrackSamples(Track track, long[] jArr, int[] iArr, int i, long[] jArr2, int[] iArr2, long j) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(iArr.length == jArr2.length);
        com.google.android.exoplayer2.util.Assertions.checkArgument(jArr.length == jArr2.length);
        com.google.android.exoplayer2.util.Assertions.checkArgument(iArr2.length == jArr2.length);
        this.track = track;
        this.offsets = jArr;
        this.sizes = iArr;
        this.maxSize = i;
        this.timestamps = jArr2;
        this.flags = iArr2;
        this.duration = j;
        this.sampleCount = jArr.length;
        int length = iArr2.length;
        if (length > 0) {
            // This changes the caller's flags array in place, because the array is stored without
            // copying.
            iArr2[length - 1] = iArr2[length - 1] | 536870912;
        }
    }

    public final int indexOfSyncSampleAtOrAfter(long j) {
        long[] jArr = this.timestamps;
        // The scan starts at the smallest timestamp not below j, or at the array length when every
        // timestamp is smaller. It moves forward to the first sample whose flags have bit value 1
        // set, and returns -1 when there is none.
        for (int binarySearch2 = com.google.android.exoplayer2.util.Util.binarySearchCeil(jArr, j, true, false); binarySearch2 < jArr.length; binarySearch2++) {
            if ((this.flags[binarySearch2] & 1) != 0) {
                return binarySearch2;
            }
        }
        return -1;
    }
}
