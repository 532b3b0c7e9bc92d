/*
 * Seek map for a stream of fixed-size blocks of framesPerBlock frames each, starting at
 * firstBlockPosition. The block count comes from the byte span divided by block size, and the
 * duration is the time at the end of the last block. A seek maps a time to a block index, then
 * back to that block's exact start time and byte offset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

import java.math.RoundingMode;

public final class IndexSeekMap implements SeekMap3 {
    public final long firstBlockPosition;
    public final BlockFormat format;
    public final int framesPerBlock;
    public final long blockCount;
    public final long durationUs;

    public IndexSeekMap(BlockFormat blockFormat, int i, long j, long j2) {
        this.format = blockFormat;
        this.framesPerBlock = i;
        this.firstBlockPosition = j;
        // Integer division drops any trailing partial block; example: a span of 10000 bytes with
        // blockSize 4096 gives 2 blocks.
        long j3 = (j2 - j) / blockFormat.blockSize;
        this.blockCount = j3;
        this.durationUs = timeOfFrame(j3);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        long perBlock = this.framesPerBlock;
        // Microseconds times frames per second, divided by frames per block times one million,
        // gives the block index truncated toward zero.
        long blockIndex = (this.format.frameRateHz * j) / (perBlock * 1000000L);
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Keeps the index in [0, blockCount - 1]; when blockCount is 0 the outer max still yields
        // 0.
        long clampedIndex = Math.max(0L, Math.min(blockIndex, this.blockCount - 1));
        long blockTime = timeOfFrame(clampedIndex);
        int blockSize = this.format.blockSize;
        long firstPosition = this.firstBlockPosition;
        SeekPoint seekPoint = new SeekPoint(blockTime, (blockSize * clampedIndex) + firstPosition);
        // A single point is returned twice when the block starts at or after the target or no next
        // block exists. Otherwise the following block is offered as the upper bound.
        if (blockTime >= j || clampedIndex == this.blockCount - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        long nextIndex = clampedIndex + 1;
        return new SeekPoints(seekPoint, new SeekPoint(timeOfFrame(nextIndex), (nextIndex * blockSize) + firstPosition));
    }

    public final long timeOfFrame(long j) {
        // Example: block 3 with 1152 frames per block at 48000 Hz is 3456 frames, which is 72000
        // microseconds.
        return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(j * this.framesPerBlock, 1000000L, this.format.frameRateHz);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
