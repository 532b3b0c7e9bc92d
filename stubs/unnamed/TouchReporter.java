package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the ad SDK's debug-gesture handler over an ad overlay (InterceptingLayout hands it
 * each touch): the SDK's debug menu and inspector are not rebuilt, so it keeps the event names it
 * is given and the last touch, and opens nothing.
 */
public final class TouchReporter {
    public final Context context;
    public String onClick;
    public String onLongClick;
    public String onDoubleClick;
    public Object source;

    public TouchReporter(Context context) {
        this.context = context;
    }

    public final void handleTouch(MotionEvent event) {
        this.source = event;
    }

    public final void dispatch(Object source) {
    }
}
