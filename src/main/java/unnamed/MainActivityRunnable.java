/*
 * Refreshes the current player of the owner's activity when that activity is a MainActivity with a
 * non-null current player; any other activity or a missing player makes it a no-op.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class MainActivityRunnable implements Runnable {

    public final ActivityContext owner;

    public MainActivityRunnable(ActivityContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Activity activity = owner.activity;
            MainActivity mainActivity = null;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
            if (mainActivity != null) {
                MainController mainController = mainActivity.getCurrentPlayer();
                if (mainController != null) {
                    mainController.refresh();
                }
            }
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            // Exceptions from the refresh are logged with TaskUtils.logError and not rethrown, so
            // they never escape run.
            TaskUtils.logError(e, null);
        }
    }
}
