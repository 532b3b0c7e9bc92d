/*
 * Turns touches on a view into clicks. When the recordTouchDown flag in the tertiary store is
 * true, an ACTION_DOWN event is kept as the controller's last down event. The click state is then
 * marked handled and performClick is called.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final AdController owner;

    public TouchListener(AdController rxRecorder) {
        this.owner = rxRecorder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AdController rxRecorder = this.owner;
        BooleanFlagDefinition booleanFlag = FlagKeys.recordTouchDown;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        // A null event or any action other than ACTION_DOWN leaves the stored event unchanged.
        if (((Boolean) storeHolder.tertiaryStore.get(booleanFlag)).booleanValue() && motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            rxRecorder.touchTracker.lastDown = motionEvent;
        }
        rxRecorder.clickState.handled = true;
        if (view != null) {
            view.performClick();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
