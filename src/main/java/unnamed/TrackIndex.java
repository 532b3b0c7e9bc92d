package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/** One track's seek index: its key frames' times and byte positions, both in ascending order. */
public final class TrackIndex {
    public final long[] timesUs;
    public final long[] positions;

    public TrackIndex(long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
    }

    /** The key frame at or before timeUs, and the next one when timeUs falls between them. */
    public SeekPoints seekPointsAt(long timeUs) {
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint first = new SeekPoint(timesUs[index], positions[index]);
        if (first.timeUs < timeUs && index + 1 < timesUs.length) {
            return new SeekPoints(first, new SeekPoint(timesUs[index + 1], positions[index + 1]));
        }
        return new SeekPoints(first);
    }
}
