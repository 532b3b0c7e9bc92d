/*
 * Applies one audio focus change to the controller's current player. Any loss goes through
 * PlaybackController.duck, and only a transient loss marks the pause for later auto-resume. A gain
 * restores full volume, clears ducked and restarts playback if focus loss paused it. Other codes
 * change nothing but still notify the state listener. Exceptions are logged rather than thrown.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.media.AudioManager;
import unnamed.TaskUtils;

public final class AudioFocusChangeTask implements Runnable {
    public final int focusChange;

    public AudioFocusChangeTask(int focusChange) {
        this.focusChange = focusChange;
    }

    @Override
    public void run() {
        try {
            PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
            int focus = focusChange;
            if (player == null) return;

            switch (focus) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS: {
                    // The flag is true only for a transient loss, so only that loss sets
                    // pausedByFocusLoss; after a permanent loss the player stays paused on a later
                    // gain.
                    PlaybackController.duck(player, focus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                    break;
                }
                case AudioManager.AUDIOFOCUS_GAIN: {
                    PlaybackController.setVolume(1f, player);
                    PlaybackController.ducked = false;
                    // A user pause clears this flag elsewhere, so only a pause caused by focus
                    // loss is restarted here.
                    if (PlaybackController.pausedByFocusLoss) {
                        PlaybackController.pausedByFocusLoss = false;
                        if (!player.isPlaying()) {
                            player.play();
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            PlaybackController.notifyStateListener();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
