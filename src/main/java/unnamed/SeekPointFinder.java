/*
 * Seeker that converts a target into a position held until the next read. startSeek looks up an
 * entry in a FLAC seek table. readSeekPosition returns that entry once, encoded as a negative
 * number, and then clears it.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class SeekPointFinder implements OggStreamSeeker {
    public final Object input;
    public long pendingPosition;
    public long seekTimeUs;
    public Object seekTable;

    public SeekPointFinder(KtFunction1 seekDataSource) {
        this.seekTimeUs = 5000L;
        this.input = seekDataSource;
    }

    public SeekPointFinder(FlacStreamMetadata seekSource, FlacStreamMetadata.SeekTable seekTable) {
        this.input = seekSource;
        this.seekTable = seekTable;
        // The FLAC constructor starts seekTimeUs at -1, so createSeekMap's check fails until
        // another value is stored.
        this.seekTimeUs = -1L;
        this.pendingPosition = -1L;
    }

    @Override
    public SeekMap3 createSeekMap() {
        Checks.checkState(this.seekTimeUs != -1);
        return new SeekMapImpl((FlacStreamMetadata) this.input, this.seekTimeUs);
    }

    @Override
    public void startSeek(long target) {
        long[] positions = ((FlacStreamMetadata.SeekTable) this.seekTable).pointSampleNumbers;
        // The search returns an index into the seek table's sample numbers. The entry at that
        // index becomes the pending position.
        this.pendingPosition = positions[ListenerIds.binarySearchFloor(positions, target, true)];
    }

    @Override
    public long readSeekPosition(BinaryStreamIo source) {
        long j = this.pendingPosition;
        if (j < 0) {
            return -1L;
        }
        this.pendingPosition = -1L;
        // Since j is at least 0, the result is always -2 or less, which keeps it apart from -1
        // (nothing pending). For example, pending 1000 returns -1002, and the next call returns
        // -1.
        return -(2 + j);
    }
}
