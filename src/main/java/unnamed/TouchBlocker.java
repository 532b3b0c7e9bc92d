package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Takes every touch on the view it is set on, so that touches do nothing there. */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
