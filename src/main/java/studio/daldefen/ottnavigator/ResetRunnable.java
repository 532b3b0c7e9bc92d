/*
 * Switches the VOD player to a new item on the main thread. It closes a visible Next panel and
 * clears per-item state: pending tracks, last subtitle item, played seconds and stats text. It
 * then stores the new item, source pair and title, resets the controller and playback, and finally
 * redraws the panels and notifies the rotation listener.
 */
package studio.daldefen.ottnavigator;

import unnamed.ActionListener;
import unnamed.TaskUtils;
import unnamed.VideoSourceUtils;
import unnamed.VodItem;

public final class ResetRunnable implements Runnable {
    public final VodPlayer player;
    public final VodItem item;
    public final VideoSourceUtils.SourcePair pair;
    public final String title;
    public final boolean restart;

    public ResetRunnable(VodPlayer vodPlayer, VodItem vodItem, VideoSourceUtils.SourcePair sourcePair, String str, boolean z) {
        this.player = vodPlayer;
        this.item = vodItem;
        this.pair = sourcePair;
        this.title = str;
        this.restart = z;
    }

    @Override
    public final void run() {
        try {
            MainActivity2 mainActivity2 = this.player.controller;
            // Both pending actions of the Next panel are dropped before the panel is hidden.
            if (mainActivity2.panelState == MainActivity2.PanelState.Next) {
                mainActivity2.dismissAction = null;
                mainActivity2.playAction = null;
                mainActivity2.setPanelState(MainActivity2.PanelState.Hidden);
            }
            this.player.pendingTracks = null;
            this.player.state.setItem(this.item, this.pair, this.title);
            this.player.lastSubtitleItem = null;
            this.player.playedSeconds = 0;
            this.player.views.statsText.setText("");
            this.player.controller.reset();
            // restart is passed through unchanged; playback is reset after the controller reset
            // and before the panels are redrawn.
            this.player.resetPlayback(this.restart);
            this.player.controller.refreshPanels();
            ActionListener applyDebounced = this.player.activity.rotationManager.actionListener;
            if (applyDebounced != null) {
                applyDebounced.refresh();
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
