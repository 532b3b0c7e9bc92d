/*
 * Shows an exception's message over an activity and then runs a callback, unless a held weak
 * reference shows the activity is gone or finishing.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Runnable, показывающий сообщение об ошибке для activity, если она ещё доступна и не завершается,
 * и затем вызывающий {@link TaskInvoker3}.
 */
public final class ErrorDialogRunnable implements Runnable {

    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final Exception error;
    public final TaskInvoker3 callback;

    public ErrorDialogRunnable(WeakReference<Activity> weakReference, Activity activity2, Exception exception, TaskInvoker3 callback2) {
        activityRef = weakReference;
        activity = activity2;
        error = exception;
        callback = callback2;
    }

    @Override
    public final void run() {
        try {
            final var weakReference1 = activityRef;
            // With no weak reference the check is skipped, and the message goes to the strong
            // activity field.
            if (weakReference1 != null) {
                final var activity1 = weakReference1.get();
                if (activity1 == null || activity1.isFinishing()) {
                    // Returning here also skips the callback.
                    return;
                }
            }
            final var uiUtils = UiUtils.INSTANCE;
            final var activity2 = activity;
            // String.valueOf turns a null message into the text "null".
            UiUtils.showMessage(uiUtils, activity2, String.valueOf(this.error.getMessage()));
            callback.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
