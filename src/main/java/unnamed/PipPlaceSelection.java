package unnamed;

import java.util.List;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * A place chosen in the multi-view's "change place" sheet: the player at place from moves to
 * place to (the others close up), and the players are laid out and numbered again.
 */
public final class PipPlaceSelection implements Action<UnitObject> {
    public final StudioActivity activity;
    public final int from;
    public final int to;

    public PipPlaceSelection(StudioActivity activity, int from, int to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public UnitObject invoke() {
        List<StudioVideoView> players = activity.players;
        if (from != to && from >= 0 && from < players.size() && to >= 0 && to < players.size()) {
            StudioVideoView moved = players.remove(from);
            players.add(to, moved);
        }
        activity.arrangePlayers();
        activity.refreshOverlays();
        return UnitObject.instance;
    }
}
