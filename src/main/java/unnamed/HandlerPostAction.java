/*
 * Takes a Boolean, pairs it with the held SettingsScreen2 in an ErrorDialogTask2, posts that task
 * to the main handler and returns the unit value.
 */
package unnamed;

import android.os.Handler;

public final class HandlerPostAction implements UnaryFunction {
    public final SettingsScreen2 callback;

    public HandlerPostAction(SettingsScreen2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean enabled = (Boolean) p1;
        // The delay is always -1, so the first branch runs and the task is posted with no delay.
        long delay = Integer.valueOf(-1).longValue();
        ErrorDialogTask2 task = new ErrorDialogTask2(enabled, this.callback);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }

        return UnitObject.instance;
    }
}
