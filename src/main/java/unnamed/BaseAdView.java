package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's base ad view, whose ad service is not rebuilt here: a plain frame that
 * holds its core; no ad is loaded into it, so it shows nothing.
 */
public class BaseAdView extends FrameLayout {
    public final AdViewCore core = new AdViewCore();

    public BaseAdView(Context context) {
        super(context);
    }
}
