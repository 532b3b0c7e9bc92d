/*
 * Retry task posted after a playback error; it reruns the stored setup action only while the
 * player still holds a player instance.
 */
package studio.daldefen.ottnavigator;

import unnamed.TaskUtils;

public final class DelayedSetupRunnable implements Runnable {
    public final VodPlayer player;
    public final PlayerSetupAction setupAction;

    public DelayedSetupRunnable(VodPlayer vodPlayer, PlayerSetupAction action) {
        this.player = vodPlayer;
        this.setupAction = action;
    }

    @Override
    public final void run() {
        try {
            // Null means the player was released between scheduling and running, so setup is
            // skipped.
            if (this.player.player != null) {
                this.setupAction.invoke();
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
