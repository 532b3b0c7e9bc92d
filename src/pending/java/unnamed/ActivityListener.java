/*
 * Handles a delayed activity event by wrapping it in a record, sending it to the delegate, and
 * then attaching the main activity to that delegate.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public final class ActivityListener extends DelayedAction<ActivityEvent> {
    public final ActivityDelegate delegate;

    public ActivityListener(ActivityDelegate activityDelegate) {
        this.delegate = activityDelegate;
    }

    @Override
    public final void apply(MainActivity mainActivity, ActivityEvent event) {
        // The record is dispatched before the activity is attached, so the delegate sees the event
        // first.
        ActivityEventRecord record = new ActivityEventRecord(event);
        ((ActivityDelegate) this.delegate).dispatch(record);
        ((ActivityDelegate) this.delegate).attach(mainActivity);
    }
}
