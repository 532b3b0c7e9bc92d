/*
 * Runnable that checks whether the held MainActivity can be handled now. A finishing activity, or
 * one without window focus, only sets FocusTracker.pendingFocus, and the listener goes unused;
 * otherwise both go to FocusTracker.handle. Any Exception from either path is caught and passed to
 * Log2.error, so run() does not throw it to its caller.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public final class FocusCheckTask implements Runnable {
    public final MainActivity activity;
    public final FocusTracker.Listener listener;

    public FocusCheckTask(MainActivity activity, FocusTracker.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            MainActivity activity = this.activity;
            if (activity.isFinishing() || !activity.hasWindowFocus()) {
                SynchronizedLazyImpl logger = Log2.delegate;
                // the activity cannot be handled now, so remember it for later
                FocusTracker.pendingFocus = true;
            } else {
                SynchronizedLazyImpl logger = Log2.delegate;
                SynchronizedLazyImpl state = FocusTracker.state;
                FocusTracker.handle(this.activity, listener);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl logger = Log2.delegate;
            Log2.error(e, null);
        }
    }
}
