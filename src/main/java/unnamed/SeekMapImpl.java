package unnamed;

import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/**
 * The seek map of a FLAC stream with a seek table (SeekPointFinder's): ExoPlayer's
 * FlacSeekTableSeekMap, handed out as the SeekMap3 that the Ogg seekers give.
 */
public final class SeekMapImpl implements SeekMap3 {
    public final FlacSeekTableSeekMap map;

    public SeekMapImpl(FlacStreamMetadata metadata, long firstFrameOffset) {
        this.map = new FlacSeekTableSeekMap(metadata, firstFrameOffset);
    }

    @Override
    public boolean isSeekable() {
        return map.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return map.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return map.getSeekPoints(timeUs);
    }
}
