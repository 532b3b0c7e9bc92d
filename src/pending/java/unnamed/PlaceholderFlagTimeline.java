package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class PlaceholderFlagTimeline extends dga {

    @Override
    public ty6 d(int periodIndex, ty6 period, boolean setIds) {
        b.d(periodIndex, period, setIds);
        period.e = true;
        return period;
    }

    @Override
    public pz6 e(int windowIndex, pz6 window, long defaultPositionProjectionUs) {
        b.e(windowIndex, window, defaultPositionProjectionUs);
        window.i = true;
        return window;
    }

    public PlaceholderFlagTimeline(Timeline timeline) {
        super(timeline);
    }
}
