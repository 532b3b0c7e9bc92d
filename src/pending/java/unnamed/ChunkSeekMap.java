/*
 * Seek map over two parallel arrays: the index found in one array reads the matching entry of the
 * other, so positions and timesUs must have equal length and matching order.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap.Seekable {
    public final long[] positions;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkSeekMap(long durationUs, long[] positions, long[] timesUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        // Seeking is always reported as possible, whatever the arrays hold.
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPositionForTime(long timeUs) {
        int index = ListenerIds.searchFloor(timesUs, timeUs, true);
        return positions[index];
    }

    @Override
    public long getTimeForPosition(long position) {
        int index = ListenerIds.searchFloor(positions, position, true);
        return timesUs[index];
    }
}
