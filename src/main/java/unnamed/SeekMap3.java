package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/** The seek maps of the extractors: ExoPlayer's {@link SeekMap}, under the name they implement. */
public interface SeekMap3 extends SeekMap {
    /** isSeekable under the name a media period's seek-map step reads it (DispatchRunnable12's default kind). */
    default boolean getTimestamp() {
        return isSeekable();
    }

    /** The byte position to seek to for timeUs, under the older seek maps' name (the first seek point's position). */
    default long getPosition(long timeUs) {
        return getSeekPoints(timeUs).first.position;
    }
}
