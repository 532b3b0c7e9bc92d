/*
 * Contract for one period of media in an ExoPlayer-style pipeline, built on SequenceableLoader for
 * continued loading. Callers call prepare with a Callback, whose onPrepared receives the period.
 * After that they select tracks, seek, discard buffer and read buffered positions.
 */
package unnamed;

import java.io.IOException;

public interface MediaPeriod extends com.google.android.exoplayer2.source.SequenceableLoader {
    public interface Callback extends com.google.android.exoplayer2.source.SequenceableLoader.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void discardBuffer(long positionUs, boolean toKeyframe);

    long getBufferedPositionUs();

    void maybeThrowPrepareError() throws IOException;

    long seekToUs(long positionUs);

    long seekWithParameters(long positionUs, com.google.android.exoplayer2.SeekParameters seekParams);

    /**
     * The selections, retain flags, streams and reset flags arrays are parallel, so they share one
     * index per renderer slot.
     */
    long selectTracks(com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    void prepare(Callback callback, long positionUs);

    PackedItems getTrackGroups();
}
