/*
 * Main-thread task that redraws the controller's panels for the player and then triggers the
 * rotation manager's listener if one is set; failures are logged instead of thrown.
 */
package studio.daldefen.ottnavigator;

import unnamed.ActionListener;
import unnamed.TaskUtils;

public final class CleanupRunnable implements Runnable {
    public final VodPlayer player;

    public CleanupRunnable(VodPlayer player2) {
        this.player = player2;
    }

    @Override
    public final void run() {
        try {
            this.player.controller.refreshPanels();
            ActionListener applyDebounced = this.player.activity.rotationManager.actionListener;
            if (applyDebounced != null) {
                applyDebounced.refresh();
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
