/*
 * Task that finishes the player's activity when run, logging any exception instead of letting it
 * reach the handler that runs it.
 */
package studio.daldefen.ottnavigator;

import unnamed.TaskUtils;

public final class FinishRunnable implements Runnable {
    public final VodPlayer player;

    public FinishRunnable(VodPlayer vodPlayer) {
        this.player = vodPlayer;
    }

    @Override
    public final void run() {
        try {
            this.player.activity.finish();
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
