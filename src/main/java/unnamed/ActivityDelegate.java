package unnamed;

import android.app.Activity;

/**
 * Runs a screen inside a host activity (an ad's full-screen overlay): it keeps the activity it
 * was attached to, the last event record handed to it and its state; FinishOnClickListener sets
 * state 2 (closed by the user) before it finishes the activity.
 */
public final class ActivityDelegate {
    /** 0 while it runs; 2 once the user closed it. */
    public int state;
    /** The host activity, set by attach. */
    public Activity activity;
    /** The event record dispatched last (ActivityListener). */
    public Object lastRecord;

    /** Takes the record of an event of the host activity. */
    public void dispatch(Object record) {
        this.lastRecord = record;
    }

    /** Binds the delegate to the activity it runs in. */
    public void attach(Activity activity) {
        this.activity = activity;
    }
}
