/*
 * Stores the screen-absolute position of each finger lift in a shared MutableValue as an (x, y)
 * pair.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPositionListener implements View.OnTouchListener
{
    public final MutableValue sink;

    public TouchPositionListener(final MutableValue sink) {
        this.sink = sink;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            final Float x = motionEvent.getRawX();
            final Float y = motionEvent.getRawY();
            final KotlinPair position = new KotlinPair<>(x, y);
            this.sink.value = position;
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
