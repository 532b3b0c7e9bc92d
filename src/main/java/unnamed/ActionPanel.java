package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The player's action panel (PlayerKeyHandler's action 42): building it shows the panel of the
 * activity's playback (PlayerPanelDialog, as AppPanel and PlayerSideMenu show it). defaults is the
 * callers' mask of left-out arguments; arg is one of them.
 */
public final class ActionPanel {
    public final PlayerPanelDialog panel;

    public ActionPanel(int defaults, Object arg, PlayerActivity activity) {
        PlaybackController playback = activity.getPlayback();
        this.panel = playback != null ? new PlayerPanelDialog(playback) : null;
        if (this.panel != null) {
            this.panel.show(activity);
        }
    }
}
