package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/** A player's entry in the multi-view main menu: opens that player's menu (index 0-based). */
public final class PlayerMenuAction implements Action {
    public final StudioActivity activity;
    public final int index;
    public final StudioVideoView player;

    public PlayerMenuAction(StudioActivity activity, int index, StudioVideoView player) {
        this.activity = activity;
        this.index = index;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        this.activity.showPlayerMenu(this.index, this.player);
        return UnitObject.instance;
    }
}
