/*
 * Delayed restart check for a live stream that reported the ended state. It stops and re-prepares
 * the player only when that player is still ended and set to play when ready, the stream is still
 * live, and no quick switch or seek is pending. Exceptions are logged, not thrown.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class QuickSwitchCheckTask implements Runnable {

    public final ExoPlaybackSource source;
    public final PlayerControls2 player;
    public final Channel channel;

    public QuickSwitchCheckTask(ExoPlaybackSource source, PlayerControls2 playerControls, Channel channel) {
        super();
        this.source = source;
        player = playerControls;
        this.channel = channel;
    }

    @Override
    public void run() {
        try {
            PlayerControls2 a = source.player;
            // The identity and channel checks drop the task when the player was replaced or the
            // channel changed during the delay.
            if (a != null && a == player &&
                    source.controller.channel.equals(channel) &&
                    source.controller.isLive() &&
                    source.controller.activity.seekingState == null) {
                ChannelInfoQuickSwitchView view = source.controller.activity.quickSwitchView;
                // restart a live stream that ended on its own while still meant to play
                if (!view.isSwitchPending() && a.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED && a.isPlayWhenReady()) {
                    a.stop();
                    a.prepare();
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
