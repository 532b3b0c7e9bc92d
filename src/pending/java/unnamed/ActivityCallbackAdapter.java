/*
 * Delayed action that, once an activity is available, subscribes the callback to the task's result
 * and then starts the task on that activity.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public final class ActivityCallbackAdapter extends DelayedAction<ActivityCallback> {
    public final ActivityTask dispatcher;

    public ActivityCallbackAdapter(ActivityTaskImpl dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final void apply(MainActivity activity, ActivityCallback callback) {
        ActivityTask target = dispatcher;
        // The listener is added before start so it is already registered when the task begins.
        target.addListener(new TaskResultListener(callback));
        target.start(activity);
    }
}
