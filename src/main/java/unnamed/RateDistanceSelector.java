package unnamed;

import android.view.Display;

import kotlin.jvm.functions.Function1;

/** How far a display mode's refresh rate is from the content's (DisplayModeHelper.refreshRateDistance). */
public final class RateDistanceSelector implements Function1<Display.Mode, Float> {
    public final double refreshRate;

    public RateDistanceSelector(double refreshRate) {
        this.refreshRate = refreshRate;
    }

    @Override
    public Float invoke(Display.Mode mode) {
        return DisplayModeHelper.refreshRateDistance(mode.getRefreshRate(), refreshRate);
    }
}
