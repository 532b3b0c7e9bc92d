package unnamed;

public final class SeekPointFinder implements Seeker {
    public final Object input;
    public long pendingPosition;
    public long seekTimeUs;
    public Object seekTable;

    public SeekPointFinder(zy1 seekDataSource) {
        this.seekTimeUs = 5000L;
        this.input = seekDataSource;
    }

    public SeekPointFinder(SeekSource seekSource, SeekTable seekTable) {
        this.input = seekSource;
        this.seekTable = seekTable;
        this.seekTimeUs = -1L;
        this.pendingPosition = -1L;
    }

    @Override
    public SeekMap3 createSeekMap() {
        SharedUtils.checkValid(this.seekTimeUs != -1);
        return new SeekMapImpl((SeekSource) this.input, this.seekTimeUs);
    }

    @Override
    public void prepareSeek(long target) {
        long[] positions = (long[]) ((SeekTable) this.seekTable).values;
        this.pendingPosition = positions[Limits.floorIndex(positions, target, true)];
    }

    @Override
    public long readPosition(BinaryStreamIo source) {
        long j = this.pendingPosition;
        if (j < 0) {
            return -1L;
        }
        this.pendingPosition = -1L;
        return -(2 + j);
    }
}
