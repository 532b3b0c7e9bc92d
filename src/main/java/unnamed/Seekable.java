package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/** Told of a media source event: its window index, period and load data (BillingEventLogger's default kind). */
public interface Seekable {
    void onEvent(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    /** The same event with the period's format and track details (ResultDispatcher2's media-period role). */
    void seek(int windowIndex, MediaPeriodId mediaPeriodId, FormatInfo formatInfo, TrackInfo trackInfo);
}
