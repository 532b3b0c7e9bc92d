/*
 * Models DASH segment indexing for ExoPlayer: mapping between segment numbers, microsecond times
 * and segment URIs. SegmentBase holds the initialization URI, the timescale in units per second
 * and a presentation time offset. MultiSegmentBase adds numbering from startNumber and uses either
 * one fixed segment duration or an explicit timeline of Range entries. Its conversions rely on the
 * subclass's getSegmentCount, where -1 means an unbounded list. SegmentList answers from its URI
 * list, while SegmentTemplate uses the timeline, an end number or the period duration, and builds
 * its URIs from templates.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

/**
 * A base class for representations of media segments.
 */
public abstract class SegmentBase {

    public final RangedUri initialization;
    public final long timescale;
    public final long presentationTimeOffset;

    public SegmentBase(
            RangedUri initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /**
     * The base ignores the request and returns the stored URI; SegmentTemplate overrides this to
     * build the URI from the request's format.
     */
    public RangedUri getInitialization(SegmentRequest qx) {
        return initialization;
    }

    /** A timeline entry: start time and duration, in timescale units. */
    public static final class Range {

        public final long start;
        public final long duration;

        public Range(long start, long duration) {
            this.start = start;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Range other = (Range) o;
            return start == other.start && duration == other.duration;
        }

        @Override
        public int hashCode() {
            // Equal ranges always hash alike, as both the hash and equals use only start and
            // duration.
            return (int) start * 31 + (int) duration;
        }
    }

    /** A segment base for multi segment representations. */
    public abstract static class MultiSegmentBase extends SegmentBase {

        /**
         * Number of the first segment; a segment's position in segmentTimeline or in the URI list
         * is its number minus this value.
         */
        public final long startNumber;
        /**
         * Length of every segment in timescale units, used only when segmentTimeline is null; for
         * example, 4000 at timescale 1000 is 4 seconds.
         */
        public final long segmentDuration;
        public final List<Range> segmentTimeline;
        /**
         * Added to the playback position in getAvailableSegmentCount before that position is
         * mapped to a segment number.
         */
        public final long periodStartOffset;
        /**
         * C.TIME_UNSET turns off the sliding window in getFirstAvailableSegmentNum.
         */
        public final long timeShiftBufferDepth;
        /**
         * Subtracted from the wall-clock and playback times in the live window calculations,
         * unlike presentationTimeOffset, which only shifts timeline starts.
         */
        public final long presentationTimeOffset2;

        public MultiSegmentBase(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long duration,
                List<Range> timeline,
                long periodStartUnixTimeUs,
                long timeShiftBufferDepth,
                long presentationTimeOffset2) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = duration;
            this.segmentTimeline = timeline;
            this.periodStartOffset = periodStartUnixTimeUs;
            this.timeShiftBufferDepth = timeShiftBufferDepth;
            this.presentationTimeOffset2 = presentationTimeOffset2;
        }

        /**
         * Returns the number of the segment containing {@code timeUs}, or the nearest one within the
         * available range.
         */
        public final long getSegmentNum(long timeUs, long periodDurationUs) {
            long firstSegmentNum = startNumber;
            long segmentCount = getSegmentCount(periodDurationUs);
            // With no segments, the start number is returned without any search.
            if (segmentCount == 0) {
                return firstSegmentNum;
            }
            if (segmentTimeline == null) {
                // All segments share one fixed duration.
                long segmentNum =
                        timeUs / (segmentDuration * 1000000L / timescale) + firstSegmentNum;
                // Example: segmentDuration 4000 at timescale 1000 is 4,000,000 µs per segment, so
                // timeUs 9,500,000 gives 2 plus startNumber 1, which is 3. With a count of 2, the
                // result is clamped to 2. A time before the first segment can give a smaller
                // number, which is raised to startNumber here.
                if (segmentNum < firstSegmentNum) {
                    return firstSegmentNum;
                }
                // An unbounded count of -1 leaves no upper clamp.
                if (segmentCount == -1) {
                    return segmentNum;
                }
                return Math.min(segmentNum, firstSegmentNum + segmentCount - 1);
            } else {
                // Binary search over the timeline.
                long lowIndex = firstSegmentNum;
                // lowIndex and highIndex are segment numbers, not list indices, and
                // getSegmentTimeUs converts them.
                long highIndex = segmentCount + firstSegmentNum - 1;
                while (lowIndex <= highIndex) {
                    long midIndex = (highIndex - lowIndex) / 2 + lowIndex;
                    long midTimeUs = getSegmentTimeUs(midIndex);
                    if (midTimeUs < timeUs) {
                        lowIndex = midIndex + 1;
                    } else if (midTimeUs > timeUs) {
                        highIndex = midIndex - 1;
                    } else {
                        return midIndex;
                    }
                }
                // When no start matches exactly, highIndex ends on the last segment starting
                // before timeUs, unless timeUs precedes the first start. Example with starts at 0,
                // 2 and 4 s and startNumber 0: timeUs 3 s moves low to 2 and high to 1, so 1 is
                // returned. A time past the last start returns the last segment.
                return lowIndex == firstSegmentNum ? lowIndex : highIndex;
            }
        }

        /** Returns the number of segments, or -1 if unbounded. */
        public abstract long getSegmentCount(long periodDurationUs);

        /** Returns the duration of the given segment in microseconds. */
        public final long getSegmentDurationUs(long sequenceNumber, long periodDurationUs) {
            if (segmentTimeline != null) {
                // Uses the timeline entry's own duration, converted from timescale units to
                // microseconds.
                return segmentTimeline.get((int) (sequenceNumber - startNumber)).duration * 1000000L / timescale;
            }
            long segmentCount = getSegmentCount(periodDurationUs);
            // Without a timeline, every segment has the fixed duration except the last one of a
            // bounded list, which is cut at the period end. A 10 s period with 4 s segments gives
            // 3 segments, the last lasting 10 − 8 = 2 s.
            if (segmentCount != -1
                    && sequenceNumber == (startNumber + segmentCount - 1)) {
                // The final segment ends with the period.
                return periodDurationUs - getSegmentTimeUs(sequenceNumber);
            } else {
                return segmentDuration * 1000000L / timescale;
            }
        }

        /** Returns the start time of the specified segment, in microseconds. */
        public final long getSegmentTimeUs(long segmentNum) {
            long unscaledSegmentTime;
            if (segmentTimeline != null) {
                long segmentStartTime = segmentTimeline.get((int) (segmentNum - startNumber)).start;
                // Only timeline starts have presentationTimeOffset subtracted; fixed-duration
                // segments start at (number − startNumber) × segmentDuration.
                unscaledSegmentTime = segmentStartTime - presentationTimeOffset;
            } else {
                unscaledSegmentTime = (segmentNum - startNumber) * segmentDuration;
            }
            // Util.scaleLargeTimestamp multiplies by 1,000,000 and divides by timescale while
            // avoiding long overflow.
            return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(unscaledSegmentTime, 1000000L, timescale);
        }

        /** Returns the first available segment number, honouring the time shift buffer depth. */
        public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            long firstSegmentNum = startNumber;
            // Only an unbounded list whose timeShiftBufferDepth is not C.TIME_UNSET moves
            // the first available segment forward. It moves to the segment at now -
            // presentationTimeOffset2 - timeShiftBufferDepth.
            if (segmentCount == -1 && timeShiftBufferDepth != C.TIME_UNSET) {
                // Example: a now of 100 s, presentationTimeOffset2 0 and a depth of 30 s look up
                // the segment at 70 s. With 4 s fixed segments from startNumber 1, that is 70 / 4
                // + 1 = 18. Math.max keeps the result no earlier than startNumber.
                return Math.max(firstSegmentNum, getSegmentNum(
                        nowUnixTimeUs - presentationTimeOffset2 - timeShiftBufferDepth, periodDurationUs));
            }
            return firstSegmentNum;
        }

        /** Returns the number of segments available at the given position. */
        public final long getAvailableSegmentCount(long periodDurationUs, long playbackPositionUs) {
            final long count = getSegmentCount(periodDurationUs);
            // A bounded list reports its full count, whatever the playback position.
            if (count != -1) {
                return count;
            }
            // For an unbounded list, the count is the distance from the first available segment to
            // the segment at the adjusted playback position.
            return (int) (getSegmentNum(playbackPositionUs - presentationTimeOffset2 + periodStartOffset, periodDurationUs)
                    - getFirstAvailableSegmentNum(periodDurationUs, playbackPositionUs));
        }

        /** Returns whether the segments are listed explicitly. */
        public boolean isExplicit() {
            // True when a timeline is present; SegmentList always reports true.
            return segmentTimeline != null;
        }

        /** Returns the {@link RangedUri} for the given media segment. */
        public abstract RangedUri getSegmentUrl(SegmentRequest.Indexed representation, long sequenceNumber);
    }

    /** A segment base that defines a single segment. */
    public static final class SingleSegmentBase extends SegmentBase {

        public final long indexStart;
        public final long indexLength;

        /**
         * The defaults give no initialization URI, a timescale of 1, no offset and a zero index
         * range.
         */
        public SingleSegmentBase() {
            this(/* initialization= */ null, /* timescale= */ 1, /* presentationTimeOffset= */ 0, 0, 0);
        }

        public SingleSegmentBase(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long indexStart,
                long indexLength) {
            super(initialization, timescale, presentationTimeOffset);
            this.indexStart = indexStart;
            this.indexLength = indexLength;
        }
    }

    /** A segment base with an explicit list of segment locations. */
    public static final class SegmentList extends MultiSegmentBase {

        /**
         * A segment's position here is its number minus startNumber, so the list size is the
         * segment count and this base is never unbounded.
         */
        public final List<RangedUri> segments;

        public SegmentList(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long duration,
                List<Range> timeline,
                long periodStartUnixTimeUs,
                List<RangedUri> segments,
                long timeShiftBufferDepth,
                long presentationTimeOffset2) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    periodStartUnixTimeUs,
                    timeShiftBufferDepth,
                    presentationTimeOffset2);
            this.segments = segments;
        }

        @Override
        public boolean isExplicit() {
            return true;
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            return segments.size();
        }

        @Override
        public RangedUri getSegmentUrl(SegmentRequest.Indexed representation, long sequenceNumber) {
            // A number outside startNumber to startNumber + size − 1 makes List.get throw.
            return segments.get((int) (sequenceNumber - startNumber));
        }
    }

    /** A segment base whose segment locations come from URL templates. */
    public static final class SegmentTemplate extends MultiSegmentBase {

        /**
         * Both templates take the format id, a segment number, the bitrate and a time; the
         * initialization template gets 0 for both number and time.
         */
        public final UrlTemplate initializationTemplate;
        public final UrlTemplate mediaTemplate;
        /**
         * -1 means there is no end number, so the count falls back to the period duration.
         */
        public final long endNumber;

        public SegmentTemplate(
                RangedUri initialization,
                long timescale,
                long presentationTimeOffset,
                long startNumber,
                long endNumber,
                long duration,
                List<Range> timeline,
                long periodStartUnixTimeUs,
                UrlTemplate initializationTemplate,
                UrlTemplate mediaTemplate,
                long timeShiftBufferDepth,
                long presentationTimeOffset2) {
            super(
                    initialization,
                    timescale,
                    presentationTimeOffset,
                    startNumber,
                    duration,
                    timeline,
                    periodStartUnixTimeUs,
                    timeShiftBufferDepth,
                    presentationTimeOffset2);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            this.endNumber = endNumber;
        }

        @Override
        public RangedUri getInitialization(SegmentRequest qx) {
            if (initializationTemplate != null) {
                ExoFormat format = qx.format;
                String urlString = format.id;
                String uriString =
                        initializationTemplate.buildUri(
                                urlString,
                                0L,
                                format.bitrate,
                                0L);
                // Offset 0 and length -1 make a RangedUri that covers the whole resource.
                return new RangedUri(uriString, 0L, -1L);
            } else {
                return super.getInitialization(qx);
            }
        }

        @Override
        public long getSegmentCount(long periodDurationUs) {
            // Precedence: the timeline size, then endNumber − startNumber + 1, then a count
            // derived from the period duration, and otherwise -1 for an unbounded list.
            if (segmentTimeline != null) {
                return segmentTimeline.size();
            } else if (endNumber != -1) {
                return endNumber - startNumber + 1;
            } else if (periodDurationUs != C.TIME_UNSET) {
                // Round up so the count covers the whole period.
                BigInteger multiply = (BigInteger.valueOf(periodDurationUs)
                        .multiply(BigInteger.valueOf(timescale)));
                // BigInteger keeps periodDurationUs × timescale and segmentDuration × 1,000,000
                // from overflowing long. Example: 10,000,000 µs at timescale 90000, with segments
                // of 360000, gives 9e11 / 3.6e11 = 2.5, rounded up to 3.
                BigInteger multiply2 = BigInteger.valueOf(segmentDuration)
                        .multiply(BigInteger.valueOf(1000000L));
                int sdkInt = BuildInfo.sdkInt;
                // Dividing to scale 0 with CEILING leaves an integral value, so toBigIntegerExact
                // does not throw.
                return (new BigDecimal(multiply)
                        .divide(new BigDecimal(multiply2), 0, RoundingMode.CEILING))
                        .toBigIntegerExact().longValue();
            }
            return -1L;
        }

        @Override
        public RangedUri getSegmentUrl(SegmentRequest.Indexed representation, long sequenceNumber) {
            long time;
            if (segmentTimeline != null) {
                // The time passed to the template is in timescale units and, unlike in
                // getSegmentTimeUs, is not reduced by presentationTimeOffset.
                time = segmentTimeline.get((int) (sequenceNumber - startNumber)).start;
            } else {
                time = (sequenceNumber - startNumber) * segmentDuration;
            }
            ExoFormat format = representation.format;
            String uriString = this.mediaTemplate.buildUri(format.id,
                    sequenceNumber, format.bitrate, time);
            return new RangedUri(uriString, 0L, -1L);
        }
    }
}
