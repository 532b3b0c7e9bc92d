package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * One period of a media source as the player's queue drives it: prepared with a callback, then
 * asked to select tracks, seek, and load further as the playback position advances.
 * Load and buffer positions are Long.MIN_VALUE once the period has loaded to its end.
 */
public interface MediaPeriod2 {
    void prepare(EventSink callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    long selectTracks(ScopedInput[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    long getAdjustedPositionUs();

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    long getNextLoadPositionUs();

    boolean continueLoading(LoadingInfo loadingInfo);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
