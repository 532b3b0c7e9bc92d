package unnamed;

import android.view.MotionEvent;

/** Hears each touch event that passes through a layout before its children get it. */
public interface TouchEventListener {
    void onTouchEvent(MotionEvent event);
}
