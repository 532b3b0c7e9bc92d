/*
 * Pairs a scheduler with two reusable MotionEvents: an ACTION_UP (1) and an ACTION_DOWN (0), both
 * at time zero, at 0,0 and with no meta state.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class GestureEventHolder {
    public final ScheduledExecutorService scheduler;
    public MotionEvent upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0f, 0.0f, 0);
    public MotionEvent downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0f, 0.0f, 0);

    public GestureEventHolder(ScheduledExecutorService executor) {
        this.scheduler = executor;
    }
}
