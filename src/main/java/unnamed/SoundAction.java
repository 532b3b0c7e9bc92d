package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * The studio's menu actions. Mode 0 (the player menu's "minimize", offered only for the focused
 * player) clears the focus so the grid returns, as the Down key does in StudioActivity.onKeyUp.
 * Mode 1 (the main menu's plain entry beside the one that opens the search dialog under the same
 * title) opens the channel picker with no player, so the choice adds a player.
 */
public final class SoundAction implements Action {
    public final StudioActivity activity;
    public final int mode;

    public SoundAction(StudioActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (this.mode == 0) {
            this.activity.focusedPlayer = null;
            this.activity.arrangePlayers();
            this.activity.refreshOverlays();
        } else {
            this.activity.showChannelPicker(null);
        }
        return UnitObject.instance;
    }
}
