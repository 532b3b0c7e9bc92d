/*
 * Maps playback time to byte offsets for data at a constant bitrate, split into fixed-size blocks
 * between a start and an end position. The constructor derives size and duration once.
 * getSeekPoints turns a time into a block-aligned offset and then back into that block's exact
 * time.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public class ChunkIndexSeekMap implements com.google.android.exoplayer2.extractor.SeekMap {
    public final long dataEndPosition;
    public final long dataStartPosition;
    public final int blockSize;
    public final int bitrate;
    public final long dataSize;
    public final long durationUs;

    public ChunkIndexSeekMap(int bitrate, int blockSize, long dataEndPosition, long dataStartPosition) {
        this.dataEndPosition = dataEndPosition;
        this.dataStartPosition = dataStartPosition;
        // A blockSize of -1 becomes 1, so seek offsets then align to single bytes.
        if (blockSize == -1) {
            blockSize = 1;
        }

        this.blockSize = blockSize;
        this.bitrate = bitrate;

        if (dataEndPosition == -1) {
            this.dataSize = -1;
            this.durationUs = C.TIME_UNSET;
        } else {
            this.dataSize = dataEndPosition - dataStartPosition;
            // Bitrate is in bits per second and must be nonzero: 160000 bytes at 128000 bps gives
            // 160000*8000000/128000 = 10,000,000 us.
            this.durationUs = ((Math.max(0, this.dataSize) * 8000000) / bitrate);
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (this.dataSize == -1) {
            com.google.android.exoplayer2.extractor.SeekPoint sp = new com.google.android.exoplayer2.extractor.SeekPoint(0, this.dataStartPosition);
            return new com.google.android.exoplayer2.extractor.SeekMap.SeekPoints(sp, sp);
        }

        // Example: bitrate 128000, blockSize 6 and timeUs 1,000,000 give 16000, aligned down to
        // 15996. That block's time, 999,750 us, is earlier than asked, so 16002 is offered as the
        // second point.
        long unalignedPosition = (this.bitrate * timeUs) / 8000000L;
        long lower = ((unalignedPosition / this.blockSize) * this.blockSize);
        // Clamping to dataSize - blockSize keeps a time past the end at the start of the last
        // whole block.
        lower = com.google.android.exoplayer2.util.Util.constrainValue(lower, 0, this.dataSize - this.blockSize) + this.dataStartPosition;
        long seekTimeUs = (Math.max(0, lower - this.dataStartPosition) * 8000000L) / this.bitrate;
        com.google.android.exoplayer2.extractor.SeekPoint points = new com.google.android.exoplayer2.extractor.SeekPoint(seekTimeUs, lower);

        if (seekTimeUs < timeUs) {
            long nextLower = lower + blockSize;
            if (nextLower < this.dataEndPosition) {
                long nextSeekTimeUs = (Math.max(0, nextLower - this.dataStartPosition) * 8000000L) / this.bitrate;
                com.google.android.exoplayer2.extractor.SeekPoint nextPosition = new com.google.android.exoplayer2.extractor.SeekPoint(nextSeekTimeUs, nextLower);
                return new com.google.android.exoplayer2.extractor.SeekMap.SeekPoints(points, nextPosition);
            }
        }

        return new com.google.android.exoplayer2.extractor.SeekMap.SeekPoints(points, points);
    }
}
