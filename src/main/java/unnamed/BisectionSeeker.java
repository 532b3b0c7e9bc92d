package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * A seeker that finds a position by bisecting the input on timestamps (ExoPlayer's
 * BinarySearchSeeker, which does the search): its searcher reports, from around a position,
 * whether the target lies before it (-1), after it (-2), was found (0) or no timestamp was there.
 */
public class BisectionSeeker extends BinarySearchSeeker {
    /** Turns a seek time in us into the timestamp searched for. */
    public interface Options {
        long timeUsToTargetTime(long timeUs);
    }

    /** Looks around the input's position for the target timestamp. */
    public interface TimestampSearcher {
        SeekResult findSeekPoint(SeekableInput input, long targetTimestamp) throws IOException;

        default void reset() {
        }
    }

    /** What a search around a position found: its type (a TimestampSearchResult TYPE_*), a timestamp and a byte offset. */
    public static final class SeekResult {
        public static final SeekResult NOT_FOUND = new SeekResult(TimestampSearchResult.TYPE_NO_TIMESTAMP, C.TIME_UNSET, -1L);

        public final int type;
        public final long timestamp;
        public final long offset;

        public SeekResult(int type, long timestamp, long offset) {
            this.type = type;
            this.timestamp = timestamp;
            this.offset = offset;
        }

        public TimestampSearchResult toSearchResult() {
            switch (type) {
                case TimestampSearchResult.TYPE_POSITION_OVERESTIMATED:
                    return TimestampSearchResult.overestimatedResult(timestamp, offset);
                case TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED:
                    return TimestampSearchResult.underestimatedResult(timestamp, offset);
                case TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND:
                    return TimestampSearchResult.targetFoundResult(offset);
                default:
                    return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
        }
    }

    public BisectionSeeker(Options options, TimestampSearcher searcher, long durationUs, long floorTimePosition,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, int minimumSearchRange) {
        super(options::timeUsToTargetTime, new TimestampSeeker() {
            @Override
            public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
                SeekableInput seekable = new SeekableInput() {
                    @Override
                    public long getPosition() {
                        return input.getPosition();
                    }

                    @Override
                    public long getLength() {
                        return input.getLength();
                    }

                    @Override
                    public void peek(int offset, byte[] target, int length) throws IOException {
                        input.peekFully(target, offset, length);
                    }
                };
                return searcher.findSeekPoint(seekable, targetTimestamp).toSearchResult();
            }

            @Override
            public void onSeekFinished() {
                searcher.reset();
            }
        }, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, 0, minimumSearchRange);
    }
}
