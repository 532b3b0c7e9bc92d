/*
 * Exposes a multi-track index as a seek map that always reports itself seekable and returns the
 * duration given at construction.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class SeekTable implements SeekMap3 {
    public final MultiTrackIndex index;
    public final long durationUs;

    public SeekTable(MultiTrackIndex index, long durationUs) {
        this.index = index;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    // Picks the seek points of the track whose first point has the lowest position.
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Needs at least one track, because tracks[0] supplies the starting candidate.
        SeekPoints seekPoints = this.index.tracks[0].seekPointsAt(timeUs);
        int i = 1;
        while (true) {
            TrackIndex[] tracks = this.index.tracks;
            if (i >= tracks.length) {
                return seekPoints;
            }
            SeekPoints candidate = tracks[i].seekPointsAt(timeUs);
            // Strict less-than means that on equal positions the lower-index track wins; for
            // example, first positions 500, 300, 300 select track 1.
            if (candidate.first.position < seekPoints.first.position) {
                seekPoints = candidate;
            }
            i++;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
