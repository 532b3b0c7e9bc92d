/*
 * Stores parallel per-chunk arrays of size, byte offset, duration and start time, and answers seek
 * queries with a binary search over the start times. The total duration is the last chunk's start
 * plus its duration. getSeekPoints returns the chunk at or before the requested time. When that
 * chunk starts earlier than the request and is not the last chunk, it also returns the following
 * chunk so the caller can pick between the two.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

import java.util.Arrays;

/**
 * Seek map defined by the chunk boundaries of a fragmented media file.
 */
public final class ChunkIndex implements SeekMap {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long durationUs;
    public final int length;

    /**
     * The arrays are kept by reference and must all match the length of sizes; jArr2 becomes
     * durationsUs and jArr3 becomes timesUs. Times {0, 2000000} with durations {2000000, 1500000}
     * give durationUs 3500000, and no chunks give 0.
     */
    public ChunkIndex(int[] iArr, long[] jArr, long[] jArr2, long[] jArr3) {
        this.sizes = iArr;
        this.offsets = jArr;
        this.durationsUs = jArr2;
        this.timesUs = jArr3;
        int length = iArr.length;
        this.length = length;
        if (length > 0) {
            this.durationUs = jArr2[length - 1] + jArr3[length - 1];
        } else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        long[] jArr = this.timesUs;
        // An inclusive floor search kept within bounds, so an exact start time maps to its own
        // chunk and a time before the first chunk maps to index 0.
        int floorIndex = com.google.android.exoplayer2.util.Util.binarySearchFloor(jArr, j, true, true);
        com.google.android.exoplayer2.extractor.SeekPoint timeAndPosition = new com.google.android.exoplayer2.extractor.SeekPoint(jArr[floorIndex], this.offsets[floorIndex]);
        // Exact hits, times before the first chunk and times inside the last chunk return one
        // point twice. With times {0, 2000000, 4000000} and j 3000000, the floor is 1 and the
        // points are 2000000 and 4000000.
        if (jArr[floorIndex] >= j || floorIndex == this.length - 1) {
            return new SeekMap.SeekPoints(timeAndPosition, timeAndPosition);
        }
        int i = floorIndex + 1;
        return new SeekMap.SeekPoints(timeAndPosition, new com.google.android.exoplayer2.extractor.SeekPoint(jArr[i], this.offsets[i]));
    }

    public final String toString() {
        int i = this.length;
        String arrays = Arrays.toString(this.sizes);
        String arrays2 = Arrays.toString(this.offsets);
        String arrays3 = Arrays.toString(this.timesUs);
        String arrays4 = Arrays.toString(this.durationsUs);
        // Presizes the builder for the four array strings plus the fixed labels and the digits of
        // length.
        StringBuilder sb = new StringBuilder(arrays4.length() + arrays3.length() + arrays2.length() + arrays.length() + 71);
        sb.append("ChunkIndex(length=");
        sb.append(i);
        sb.append(", sizes=");
        sb.append(arrays);
        sb.append(", offsets=");
        sb.append(arrays2);
        sb.append(", timeUs=");
        sb.append(arrays3);
        sb.append(", durationsUs=");
        sb.append(arrays4);
        sb.append(")");
        return sb.toString();
    }
}
