package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

import java.math.BigInteger;

/**
 * Maps a playback time to a byte position in an Ogg stream by linear interpolation over the
 * payload, treating the stream as having a constant rate. Both the seek map and the duration
 * depend on the reader's sample rate and total granule count.
 */
public final class BitrateSeekMap implements SeekMap3 {
    public final OggPageReader seekParams;

    public BitrateSeekMap(OggPageReader seekParams) {
        this.seekParams = seekParams;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        OggPageReader seekParams = this.seekParams;
        // Converts microseconds to a granule count: at 48000 Hz, 2000000 us gives 96000.
        long bitrate = (seekParams.bitrateInfo.sampleRate * timeUs) / 1000000;
        long dataStart = seekParams.payloadStartPosition;
        long dataEnd = seekParams.payloadEndPosition;
        // BigInteger keeps granules times payload size from overflowing a long. With 96000
        // granules, a payload from 1000 to 1001000 and 960000 total granules, the result is
        // 101000. A zero totalGranules throws ArithmeticException.
        long position = BigInteger.valueOf(bitrate).multiply(BigInteger.valueOf(dataEnd - dataStart)).divide(BigInteger.valueOf(seekParams.totalGranules)).longValue() + dataStart;
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Steps 30000 bytes back, giving 71000 in that example, then clamps the result between
        // dataStart and dataEnd-1.
        SeekPoint seekPoint = new SeekPoint(timeUs, Math.max(dataStart, Math.min(position - 30000, dataEnd - 1)));
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        OggPageReader seekParams = this.seekParams;
        // With 960000 granules at 48000 Hz this returns 20000000 us. A zero sample rate throws
        // ArithmeticException.
        return (seekParams.totalGranules * 1000000) / seekParams.bitrateInfo.sampleRate;
    }
}
