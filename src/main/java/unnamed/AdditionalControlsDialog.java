package unnamed;

import android.app.Activity;

/**
 * The player's additional controls (ActionDispatcher7 kind 13): the panel over the player with its
 * row of buttons and on-screen transport controls, PlayerPanelDialog, for the playback. The other
 * constructor arguments are the caller's left-out ones (defaults says which).
 */
public final class AdditionalControlsDialog {
    public final PlaybackController controller;

    public AdditionalControlsDialog(PlaybackController controller, int kind, Object extra, Object callback, int defaults) {
        this.controller = controller;
    }

    public void show(Activity activity) {
        new PlayerPanelDialog(controller).show(activity);
    }
}
