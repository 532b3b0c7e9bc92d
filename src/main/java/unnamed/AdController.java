package unnamed;

import android.view.MotionEvent;

/**
 * Stand-in for the ad SDK's internals: an ad view's touch record (the last touch-down, when the
 * flag asks for it) and whether its click was handled.
 */
public class AdController {
    public final TouchTracker touchTracker = new TouchTracker();
    public final ClickState clickState = new ClickState();

    /** The last touch-down event on the ad view. */
    public static class TouchTracker {
        public MotionEvent lastDown;
    }

    /** Whether the ad view's click was handled. */
    public static class ClickState {
        public boolean handled;
    }
}
