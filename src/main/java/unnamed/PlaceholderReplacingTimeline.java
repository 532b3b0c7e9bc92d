/*
 * Wraps an ExoPlayer timeline so that one known period uid is seen from outside as a shared
 * placeholder object and one known window uid as Window.SINGLE_WINDOW_UID. Lookups by the
 * placeholder are translated back to the real period uid before reaching the wrapped timeline, so
 * callers can keep using the placeholder once the real uids exist.
 */
package unnamed;

import com.google.android.exoplayer2.source.ForwardingTimeline;

import com.google.android.exoplayer2.Timeline;

import java.util.Objects;

public final class PlaceholderReplacingTimeline extends ForwardingTimeline {
    public static final Object placeholderPeriodId = new Object();
    /** The same placeholder, under the name the masking source uses. */
    public static final Object PLACEHOLDER_PERIOD_UID = placeholderPeriodId;
    public final Object periodUid;
    public final Object windowUid;

    public PlaceholderReplacingTimeline(Timeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Compared by identity; with a null periodUid the placeholder is passed through unchanged
        // to the wrapped timeline.
        if (placeholderPeriodId == obj) {
            Object uid = this.periodUid;
            if (uid != null) {
                obj = uid;
            }
        }
        return timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Period getPeriod(int periodIndex, com.google.android.exoplayer2.Timeline.Period period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        // Replaced only when setIds is true, since only then does the caller ask for ids and uids
        // to be filled.
        if (Objects.equals(period.uid, this.periodUid) && setIds) {
            period.uid = placeholderPeriodId;
        }
        return period;
    }

    @Override
    public final com.google.android.exoplayer2.Timeline.Window getWindow(int windowIndex, com.google.android.exoplayer2.Timeline.Window window, long positionProjectionUs) {
        timeline.getWindow(windowIndex, window, positionProjectionUs);
        // Windows are rewritten regardless of any flag.
        if (Objects.equals(window.uid, this.windowUid)) {
            window.uid = com.google.android.exoplayer2.Timeline.Window.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(uid, this.periodUid) ? placeholderPeriodId : uid;
    }
}
