/*
 * Maps playback time to stream position and back by linear interpolation between paired sample
 * points. timesUs and positionsUs hold matching entries index for index, and the time entries are
 * treated as milliseconds: usToMs is applied before the lookup and msToUs after it. getSeekPoints
 * clamps the request to [0, durationUs] and returns one exact point as both seek points. getTimeUs
 * runs the same interpolation in reverse.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

import android.util.Pair;
import com.google.android.exoplayer2.C;

public final class PositionInterpolatingSeekMap implements Mp3Seeker {
    public final long durationUs;
    public final long[] positionsUs;
    public final long[] timesUs;

    public PositionInterpolatingSeekMap(long duration, long[] positions, long[] times) {
        this.positionsUs = positions;
        this.timesUs = times;
        if (duration == C.TIME_UNSET) {
            // An unset duration falls back to the last sample time, so the times array must be
            // non-empty and ascending for the floor search.
            this.durationUs = com.google.android.exoplayer2.util.Util.msToUs(times[times.length - 1]);
        } else {
            this.durationUs = duration;
        }
    }

    // Linearly interpolates value from the "from" scale onto the "to" scale.
    public static Pair interpolate(long value, long[] from, long[] to) {
        // The floor search gives the last index whose entry is at most value, or 0 when value is
        // below the first entry. Example: from {0,1000,2000}, to {100,500,900} and value 1500 give
        // index 1 and result 500 + 0.5 × 400 = 700.
        int index = com.google.android.exoplayer2.util.Util.binarySearchFloor(from, value, true, true);
        long fromStart = from[index];
        long toStart = to[index];
        int next = index + 1;
        // At or past the last sample, the sample pair itself is returned rather than the requested
        // value.
        if (next == from.length) {
            return Pair.create(fromStart, toStart);
        }
        long fromEnd = from[next];
        // Equal neighbours give a zero fraction instead of dividing by zero.
        long result = (long) ((fromEnd == fromStart ? 0.0 : ((double) value - fromStart) / (fromEnd - fromStart)) * (to[next] - toStart)) + toStart;
        return Pair.create(value, result);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        int apiLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
        Pair interpolate = interpolate(com.google.android.exoplayer2.util.Util.usToMs(Math.max(0L, Math.min(timeUs, this.durationUs))), this.timesUs, this.positionsUs);
        long seekTimeUs = com.google.android.exoplayer2.util.Util.msToUs((Long) interpolate.first);
        long position = (Long) interpolate.second;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        return com.google.android.exoplayer2.util.Util.msToUs((Long) interpolate(position, this.positionsUs, this.timesUs).second);
    }

    @Override
    public final int getAverageBitrate() {
        return -2147483647;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
