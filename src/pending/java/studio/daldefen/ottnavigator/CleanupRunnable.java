package studio.daldefen.ottnavigator;

import unnamed.OrientationController;
import unnamed.TaskUtils;

/**
 * Refreshes the panels, then reapplies orientation when a controller exists; exceptions are
 * logged, not rethrown.
 */
public final class CleanupRunnable implements Runnable {
    public final VodPlayer player;

    public CleanupRunnable(VodPlayer player2) {
        this.player = player2;
    }

    @Override
    public final void run() {
        try {
            this.player.controller.refreshPanels();
            OrientationController applyDebounced = this.player.activity.rotationManager.orientation;
            if (applyDebounced != null) {
                applyDebounced.apply();
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
