package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds a view's touches to a gesture detector (GestureFactory.touchListener): onDown runs at
 * each first touch, onRelease runs when the touch lifts or is cancelled.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final Action onDown;
    public final Action onRelease;

    public GestureTouchListener(GestureDetector detector, Action onDown, Action onRelease) {
        this.detector = detector;
        this.onDown = onDown;
        this.onRelease = onRelease;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && onDown != null) {
            onDown.invoke();
        }
        boolean handled = detector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && onRelease != null) {
            onRelease.invoke();
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }
}
