/*
 * Drives subtitle display while playback runs: each run works out the current position, asks the
 * subtitle track for the cues there, shows or clears them, and schedules itself again 333 ms later
 * on the activity's HUD handler. The loop stops, clearing the cues and the activity's
 * pendingRequest, once there is no subtitle track or the player is not playing. Errors are logged
 * and the loop keeps going unless the activity is finishing.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlaybackProgressTicker implements Runnable {
    public final PlayerActivity playerActivity;
    public final PlaybackController controller;

    public PlaybackProgressTicker(PlaybackController playbackController, PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
        this.controller = playbackController;
    }

    @Override
    public final void run() {
        try {
            SubtitleTrack subtitleTrack = this.controller.subtitleTrack;
            if (subtitleTrack != null) {
                PlayerEngine player = this.playerActivity.player;
                if (player.isPlaying()) {
                    long j;
                    // Archive playback uses the player's own position, live playback measures the
                    // time since the programme started, and anything else looks up position 0.
                    if (this.controller.isArchive()) {
                        PlayerEngine player2 = this.playerActivity.player;
                        j = player2.getCurrentPosition();
                    } else if (this.controller.isLive()) {
                        ProgramEntry enabled = this.controller.sessionState.enabled;
                        long j2 = 0L;
                        if (enabled != null) {
                            long startTime = enabled.startTime;
                            if (startTime > 0) {
                                j2 = startTime;
                            }
                        }
                        // The session's enabled programme supplies the start time; when it gives
                        // none, the current list item's programme is tried.
                        if (j2 == 0) {
                            ListItem listItem = this.controller.currentItem;
                            if (listItem != null && !listItem.isEmpty()) {
                                j2 = listItem.program.startTime;
                            }
                        }
                        if (j2 > 0) {
                            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                            // With the clock plus retryDelay at 5,000,000 and a start of
                            // 4,400,000, j is 600,000; a start still in the future would make j
                            // negative, so it is clamped to 0.
                            j = System.currentTimeMillis() + TaskUtils.retryDelay - j2;
                            if (j < 0) {
                                j = 0L;
                            }
                        } else {
                            j = 0L;
                        }
                    } else {
                        j = 0L;
                    }
                    List<Cue> cuesAt = subtitleTrack.cuesAt(j);
                    if (cuesAt != null && !cuesAt.isEmpty()) {
                        ((PlaybackController.PlayerViews) this.controller.views.getValue()).getOverlayController().showCues(cuesAt);
                    } else {
                        ((PlaybackController.PlayerViews) this.controller.views.getValue()).getOverlayController().clearCues();
                    }
                    ((MainThreadHandler) this.playerActivity.hudHandler.getValue()).postDelayed(this, 333L);
                    return;
                }
            }
            // Nothing is posted on this path, so the ticker stays stopped until something posts it
            // again.
            this.playerActivity.pendingRequest = null;
            ((PlaybackController.PlayerViews) this.controller.views.getValue()).getOverlayController().clearCues();
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            if (this.playerActivity.isFinishing()) {
                return;
            }
            ((MainThreadHandler) this.playerActivity.hudHandler.getValue()).postDelayed(this, 333L);
        }
    }
}
