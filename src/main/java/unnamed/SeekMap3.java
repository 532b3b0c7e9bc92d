package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/** The seek maps of the extractors: ExoPlayer's {@link SeekMap}, under the name they implement. */
public interface SeekMap3 extends SeekMap {
}
