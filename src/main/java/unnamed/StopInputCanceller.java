/*
 * Lifecycle callback that, on ON_STOP only, cancels input events still queued for the activity's
 * window; every other event is ignored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class StopInputCanceller implements RequestHandler {
    public final BaseActivity2 activity;
    public StopInputCanceller(BaseActivity2 activity) { this.activity = activity; }
    @Override
    public final void handleRequest(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            Window w = activity.getWindow();
            if (w != null) {
                View decorView;
                // peekDecorView returns null rather than creating the decor view, so a window
                // whose decor view was never created is left alone.
                if ((decorView = w.peekDecorView()) != null) {
                    decorView.cancelPendingInputEvents();
                }
            }
        }
    }
}
