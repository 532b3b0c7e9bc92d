package unnamed;

import android.app.Activity;

/**
 * Runs a view request on an activity's main thread (Telemetry.dispatcher, AttachedViewTask): with
 * onlyIfAlive, not once the activity is finishing or destroyed.
 */
public final class TelemetryState {
    public void submit(Activity activity, boolean onlyIfAlive, Runnable request) {
        if (activity == null) {
            return;
        }
        if (onlyIfAlive && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        activity.runOnUiThread(request);
    }
}
