package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * One period of a media source as the player's queue drives it: prepared with a callback, then
 * asked to select tracks, seek, and load further as the playback position advances.
 * Load and buffer positions are Long.MIN_VALUE once the period has loaded to its end.
 */
public interface ExoMediaPeriod extends ExpiringEntry {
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

    /** A period is a loader its callback is told about (ExpiringEntry, under the names a period callback reads). */
    @Override
    default boolean accept(LoadingInfo loadingInfo) {
        return continueLoading(loadingInfo);
    }

    @Override
    default long getSize() {
        return getBufferedPositionUs();
    }

    @Override
    default long getTimestamp() {
        return getNextLoadPositionUs();
    }

    @Override
    default boolean isExpired() {
        return isLoading();
    }

    @Override
    default void setTimestamp(long timestamp) {
        reevaluateBuffer(timestamp);
    }
}
