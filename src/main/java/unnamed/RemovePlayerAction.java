package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * The "remove" entry of a multi-view player's menu: takes the player out and lays the others out
 * again. kind is the menu entry's number.
 */
public final class RemovePlayerAction implements Action {
    public final StudioActivity activity;
    public final int kind;
    public final StudioVideoView player;

    public RemovePlayerAction(StudioActivity activity, int kind, StudioVideoView player) {
        this.activity = activity;
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        this.activity.removePlayer(this.player, false);
        return UnitObject.instance;
    }
}
