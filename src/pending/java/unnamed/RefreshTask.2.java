package unnamed;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

/**
 * Calls T0 on the current MainController. A missing player is skipped and errors are logged.
 */
public final class RefreshTask implements Runnable {

    public final ActivityContext context;

    public RefreshTask(ActivityContext context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // The cast expects a MainActivity; any other activity throws, and the exception is
            // logged below.
            MainController defaultPlayer = ((MainActivity) context.activity).getCurrentPlayer();
            if (defaultPlayer != null) {
                defaultPlayer.T0();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
