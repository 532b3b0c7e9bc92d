/*
 * Routes media session transport commands to PlaybackController and the current player, the same
 * way BackgroundAudioService.onStartCommand handles the notification's action strings. Play
 * resumes, pause pauses only a playing player, stop and the "stop" custom action close the player,
 * and skips go through PlaybackController.skip.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    // play
    @Override
    public final void onPlay() {
        PlaybackController.resume();
    }

    // pause
    @Override
    public final void onPause() {
        PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
        if (player == null) return;
        // Cleared so that a later focus gain does not auto-resume a pause the user asked for.
        PlaybackController.pausedByFocusLoss = false;
        if (player.isPlaying()) {
            player.pause();
        }
        PlaybackController.notifyStateListener();
    }

    // stop
    @Override
    public final void onStop() {
        PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
        if (player != null) {
            player.close();
        }
    }

    // skip to next
    @Override
    public final void onSkipToNext() {
        // PlaybackController.skip ignores the command unless the current player is seekable.
        PlaybackController.skip(true);
    }

    // skip to previous
    @Override
    public final void onSkipToPrevious() {
        PlaybackController.skip(false);
    }

    // custom action
    @Override
    public final void onCustomAction(String action, Bundle extras) {
        // Only "stop" is handled, matching the single custom action that the service publishes.
        if (action.equals("stop")) {
            PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
            if (player != null) {
                player.close();
            }
        }
    }
}
