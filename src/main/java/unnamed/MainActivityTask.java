/*
 * Refreshes the current player controller of the MainActivity held by an ActivityContext, and does
 * nothing when there is none. Any exception, including a failed cast when the activity is not a
 * MainActivity, is logged through TaskUtils.logError instead of being thrown to the caller.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class MainActivityTask implements Runnable {
    public final ActivityContext activityContext;

    public MainActivityTask(ActivityContext takeActivity) {
        this.activityContext = takeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            MainController currentPlayer = ((MainActivity) this.activityContext.activity).getCurrentPlayer();
            if (currentPlayer != null) {
                currentPlayer.refresh();
            }
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
