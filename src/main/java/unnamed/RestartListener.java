/*
 * Lifecycle listener that, on start, posts a restart prompt for its activity to the main handler,
 * unless the global disabled flag is set.
 */
package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.AppGlobals;

public final class RestartListener implements LifecycleDispatcher.LifecycleListener {
    public final BaseActivity activity;

    public RestartListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onStart() {
        if (AppGlobals.disabledFlag) {
            return;
        }
        // The delay is -1, so the first branch posts the task at once.
        long delay = Integer.valueOf(-1).longValue();
        RestartPromptTask task = new RestartPromptTask(this.activity);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
    }
}
