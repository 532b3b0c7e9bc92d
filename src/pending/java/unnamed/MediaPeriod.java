package unnamed;

import java.io.IOException;

public interface MediaPeriod extends LoadableMedia {
    public interface Callback extends LoadableMedia.Listener<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void discardBuffer(long positionUs, boolean toKeyframe);

    long getBufferedPositionUs();

    void maybeThrowPrepareError() throws IOException;

    long seekToUs(long positionUs);

    long seekWithParameters(long positionUs, SeekParams seekParams);

    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleStream2[] streams, boolean[] streamResetFlags, long positionUs);

    void prepare(Callback callback, long positionUs);

    PackedItems getTrackGroups();
}
