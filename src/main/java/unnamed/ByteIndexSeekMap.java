/*
 * Maps between playback time and byte position in an MP3 stream using a table of byte marks on a
 * 0–256 scale of dataSize, read one mark per percent of the duration. getTimeUs and getPosition
 * both interpolate linearly inside the percent segment that holds their input, and getSeekPoints
 * wraps getPosition in a single seek point. startTimeUs is used throughout as the byte offset
 * where the data starts, not as a time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class ByteIndexSeekMap implements Mp3Seeker {

    public final long[] bytePercentages;
    public final long endPosition;
    public final long startTimeUs;
    public final long dataSize;
    public final int frameSize;
    public final long durationUs;

    @Override
    public final boolean isSeekable() {
        // A null table makes the stream unseekable: getTimeUs then returns 0 and getPosition
        // returns startTimeUs.
        return this.bytePercentages != null;
    }

    @Override
    public final long getTimeUs(final long position) {
        if (this.isSeekable() && position >= this.startTimeUs) {
            final long offset = position - this.startTimeUs;
            // Rescales the byte offset into the table's 0–256 range; e.g. offset 5,000 with
            // dataSize 25,600 gives 50.0.
            final double scaledOffset = offset * 256.0 / this.dataSize;
            final long[] bytePercentages = this.bytePercentages;
            final int index = 1 + ListenerIds.searchFloor(bytePercentages, (long) scaledOffset, false);
            final long durationUs = this.durationUs;
            // Segment index covers index% to (index+1)% of the duration; e.g. durationUs
            // 10,000,000, index 5, marks 10 and 14, scaledOffset 12 gives 500,000 + 2 × 100,000 /
            // 4 = 550,000.
            final long segmentStartUs = index * durationUs / 100L;
            long segmentStartByte;
            if (index == 0) {
                segmentStartByte = 0L;
            } else {
                segmentStartByte = bytePercentages[index - 1];
            }
            long segmentEndByte;
            if (index == 99) {
                segmentEndByte = 256L;
            } else {
                segmentEndByte = bytePercentages[index];
            }
            final long segmentEndUs = (index + 1) * durationUs / 100L;
            // Equal marks would divide by zero, so a flat segment maps to its start time.
            return segmentStartUs + ((segmentEndByte == segmentStartByte) ? 0L : ((long) ((scaledOffset - segmentStartByte) * (segmentEndUs - segmentStartUs) / (segmentEndByte - segmentStartByte))));
        } else {
            return 0L;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getPosition(final long timeUs) {
        if (!this.isSeekable()) {
            return this.startTimeUs;
        }
        // E.g. timeUs 2,500,000 of 10,000,000 gives 25.0; with marks 60 and 64 at indexes 24 and
        // 25, scaledPosition is 60, and dataSize 25,600 yields startTimeUs + 6,000.
        final float percent = timeUs * 100.0f / this.durationUs;
        float scaledPosition = 0.0f;
        compute:
        {
            // Times at or before the start map to mark 0, and times at or past the end map to 256.
            if (!(percent <= 0.0f)) {
                if (!(percent >= 100.0f)) {
                    final int i = (int) percent;
                    float previousByte;
                    if (i == 0) {
                        previousByte = 0.0f;
                    } else {
                        previousByte = this.bytePercentages[i - 1];
                    }
                    float nextByte;
                    if (i < 99) {
                        nextByte = (float) this.bytePercentages[i];
                    } else {
                        nextByte = 256.0f;
                    }
                    scaledPosition = previousByte + (percent - i) * (nextByte - previousByte);
                    break compute;
                }
                scaledPosition = 256.0f;
            }
        }
        final long position = this.startTimeUs + Math.round(scaledPosition / 256.0 * this.dataSize);
        long maxPosition;
        // Clamps to the last byte: endPosition - 1 when it is known, otherwise a value computed
        // from startTimeUs, dataSize and frameSize.
        if (this.endPosition != -1L) {
            maxPosition = this.endPosition - 1L;
        } else {
            maxPosition = this.startTimeUs - this.frameSize + this.dataSize - 1L;
        }
        return Math.min(position, maxPosition);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        return new SeekPoints(new SeekPoint(timeUs, getPosition(timeUs)));
    }

    @Override
    public final long getDataEndPosition() {
        return this.endPosition;
    }

    @Override
    public final int getAverageBitrate() {
        return -2147483647;
    }

    public ByteIndexSeekMap(final long startTimeUs, final long durationUs, final long endPosition, final long[] bytePercentages, final long dataSize, final int frameSize) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.endPosition = endPosition;
        this.bytePercentages = bytePercentages;
        this.dataSize = dataSize;
        this.frameSize = frameSize;
    }
}
