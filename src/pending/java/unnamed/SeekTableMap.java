/*
 * Converts between playback time and byte position for a stream whose seek table splits the
 * duration into 100 equal steps. getSeekPoints interpolates from time to position within one step,
 * and getPosition does the reverse by locating the step for a scaled byte offset and interpolating
 * its time. With no table the stream is not seekable: positions map to time 0 and every seek goes
 * to dataStart plus minBlockSize.
 */
package unnamed;

// The seek table holds 100 entries, each a byte offset scaled to 0..256 of dataSize
public final class SeekTableMap implements Seeker {
    public final long dataStart;
    public final int minBlockSize;
    public final long durationUs;
    public final long[] seekTable;
    public final long dataSize;
    public final long dataEnd;

    public SeekTableMap(long j, int i, long j2, long j3, long[] jArr) {
        this.dataStart = j;
        this.minBlockSize = i;
        this.durationUs = j2;
        this.seekTable = jArr;
        this.dataSize = j3;
        // A dataSize of -1 marks an unknown length, and dataEnd is then -1 too.
        this.dataEnd = j3 != -1 ? j + j3 : -1L;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getPosition(long j) {
        long j2 = j - this.dataStart;
        if (!isSeekable() || j2 <= this.minBlockSize) {
            return 0L;
        }
        long[] jArr = this.seekTable;
        GeneralUtils.verifyNotNull(jArr);
        double d = (j2 * 256.0) / this.dataSize;
        int searchFloor = ListenerIds.searchFloor(jArr, (long) d, true);
        long j3 = this.durationUs;
        long j4 = (searchFloor * j3) / 100;
        long j5 = jArr[searchFloor];
        long j6 = (j3 * (searchFloor + 1)) / 100;
        long j7 = searchFloor == 99 ? 256L : jArr[searchFloor + 1];
        // Example: with durationUs 100,000,000, entries 128 and 130 at indexes 50 and 51, and a
        // scaled offset of 129 for which searchFloor gives 50, the result is 50,000,000 + 0.5 ×
        // 1,000,000 = 50,500,000; equal neighbouring entries skip the division.
        return Math.round((j7 == j5 ? 0.0d : (d - j5) / (j7 - j5)) * (j6 - j4)) + j4;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        if (!isSeekable()) {
            TimeAndPosition timeAndPosition = new TimeAndPosition(0L, this.dataStart + this.minBlockSize);
            return new SeekMap.SeekPoints(timeAndPosition, timeAndPosition);
        }
        long clamp = ListenerIds.clamp(j, 0L, this.durationUs);
        double d = (clamp * 100.0d) / this.durationUs;
        double d2 = 0.0d;
        if (!(d <= 0.0d)) {
            if (d >= 100.0d) {
                d2 = 256.0d;
            } else {
                int i = (int) d;
                long[] jArr = this.seekTable;
                GeneralUtils.verifyNotNull(jArr);
                double d3 = jArr[i];
                d2 = (((i == 99 ? 256.0d : jArr[i + 1]) - d3) * (d - i)) + d3;
            }
        }
        // The byte offset is kept between minBlockSize and dataSize − 1, so a seek never lands in
        // the first block or past the last byte.
        long clamp2 = ListenerIds.clamp(Math.round((d2 / 256.0d) * this.dataSize), this.minBlockSize, this.dataSize - 1);
        TimeAndPosition timeAndPosition2 = new TimeAndPosition(clamp, this.dataStart + clamp2);
        return new SeekMap.SeekPoints(timeAndPosition2, timeAndPosition2);
    }
}
