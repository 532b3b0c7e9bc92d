/*
 * Wraps a Timeline so that every period and window it returns is flagged as a placeholder. All
 * other data comes from the wrapped timeline, and the flag is then set on the object the caller
 * passed in.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class PlaceholderFlagTimeline extends com.google.android.exoplayer2.source.ForwardingTimeline {

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        // The flag is set after the delegate call because that call fills this same period object.
        timeline.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }

    public PlaceholderFlagTimeline(Timeline timeline) {
        super(timeline);
    }
}
