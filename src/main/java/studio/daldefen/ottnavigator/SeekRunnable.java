/*
 * Task that seeks the player to one second before a given second mark, e.g. 10 seconds gives 9000
 * ms; it does nothing if the player is null and logs exceptions.
 */
package studio.daldefen.ottnavigator;

import unnamed.PlayerControls2;
import unnamed.TaskUtils;

public final class SeekRunnable implements Runnable {
    public final VodPlayer player;
    public final int seconds;

    public SeekRunnable(VodPlayer vodPlayer, int i) {
        this.player = vodPlayer;
        this.seconds = i;
    }

    @Override
    public final void run() {
        try {
            PlayerControls2 baseWindowPlayer = this.player.player;
            if (baseWindowPlayer != null) {
                // The 1000L factor makes the multiplication long, so large second counts do not
                // overflow int.
                baseWindowPlayer.seekToPosition((this.seconds - 1) * 1000L);
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
