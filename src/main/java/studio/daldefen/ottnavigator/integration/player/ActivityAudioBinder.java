/*
 * Hands an activity's player over to background playback when the activity stops while the screen
 * is off, and then closes that handover. tryResumeInBackground sets PlaybackController.manualPause
 * only when every check passes, and it records the outcome in pendingResume. releaseGate must run
 * after it, because it reads and consumes that flag.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.ActiveCounter;
import unnamed.Action;
import unnamed.BaseActivity;

public final class ActivityAudioBinder {

    public final BaseActivity activity;
    public final Action<PlaybackController.PlayerControl> playerProvider;
    /**
     * Holds the last result of tryResumeInBackground until releaseGate consumes it.
     */
    public boolean pendingResume;
    /**
     * Becomes true once releaseGate consumes a pending handover; this class never clears it.
     */
    public boolean suppressed;

    public ActivityAudioBinder(@NonNull BaseActivity activity, @NonNull Action<PlaybackController.PlayerControl> playerProvider) {
        this.activity = activity;
        this.playerProvider = playerProvider;
    }

    /**
     * Returns true only when all of these hold: the provided player is the controller's current
     * player, background playback is enabled, the screen is not interactive, the service is in the
     * foreground, no cast session is active, and the player is active and either playing or
     * ducked.
     */
    public final boolean tryResumeInBackground() {
        boolean result = false;
        PlaybackController.PlayerControl player = playerProvider.invoke();
        if (player == null || activity.isFinishing()) {
            return false;
        }
        if (PlaybackController.currentPlayer == player
                && PlaybackController.canPlayInBackground()) {

            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

            if (!powerManager.isInteractive() && BackgroundAudioService.foregroundActive) {
                if (!CastManager.isSessionActive() && (player.isPlaying() || PlaybackController.ducked) && player.isActive()) {
                    // With manualPause set, PlaybackController.isScreenOff reports true, so the
                    // service keeps its wake and Wi-Fi locks while the player plays.
                    PlaybackController.manualPause = true;
                    PlaybackController.notifyStateListener();
                    result = true;
                }
            }
        }
        // Written on the failing path too, so a stale true from an earlier call cannot make
        // releaseGate clear manualPause.
        pendingResume = result;
        return result;
    }

    /**
     * After a successful handover, clears manualPause again; otherwise it increments
     * ActiveCounter.activeCount under its lock.
     */
    public final void releaseGate() {
        if (pendingResume) {
            pendingResume = false;
            suppressed = true;
            // manualPause is cleared only if the same player is still current, so a player that
            // took over in between keeps the flag.
            PlaybackController.PlayerControl player = playerProvider.invoke();
            if (player != null
                    && PlaybackController.currentPlayer == player
                    && PlaybackController.manualPause) {
                PlaybackController.manualPause = false;
                PlaybackController.notifyStateListener();
            }
            return;
        }
        synchronized (ActiveCounter.INSTANCE) {
            ActiveCounter.activeCount++;
        }
    }
}
