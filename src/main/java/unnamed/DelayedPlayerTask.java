/*
 * Reports a playback error to the player activity later, but only if the player engine has not
 * moved on since the task was made. The generation captured at construction is compared with the
 * engine's current one when run executes.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class DelayedPlayerTask implements Runnable {

    public final int generation;

    public final PlayerEngine playerEngine;

    public final String errorMessage;

    public DelayedPlayerTask(int i, PlayerEngine playerEngine, String str) {
        this.generation = i;
        this.playerEngine = playerEngine;
        this.errorMessage = str;
    }

    @Override
    public final void run() {
        try {
            int i = this.generation;
            PlayerEngine playerEngine = this.playerEngine;
            if (i == playerEngine.generation) {
                PlayerActivity activity = playerEngine.host.activity;
                int state = PlayerActivity.state;
                activity.handlePlaybackError(this.errorMessage, false);
            }
        } catch (Exception th) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(th, null);
        }
    }
}
