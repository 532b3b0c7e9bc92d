/*
 * Seek task posted after a reload to resume from saved progress. It seeks one second before the
 * saved point, e.g. 95 seconds gives 94 000 ms, and does nothing when the player is null.
 */
package studio.daldefen.ottnavigator;

import unnamed.PlayerControls2;
import unnamed.TaskUtils;

public final class ProgressUpdateRunnable implements Runnable {
    public final VodPlayer player;
    public final int savedSeconds;

    public ProgressUpdateRunnable(VodPlayer player2, int i) {
        this.player = player2;
        this.savedSeconds = i;
    }

    @Override
    public final void run() {
        try {
            PlayerControls2 baseWindowPlayer = this.player.player;
            if (baseWindowPlayer != null) {
                // Multiplying by 1000L makes the product a long, so the millisecond value cannot
                // overflow int.
                baseWindowPlayer.seekToPosition((this.savedSeconds - 1) * 1000L);
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
