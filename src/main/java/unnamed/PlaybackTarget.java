package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * A player and its current playback (SwitchAction kind 17 plays a stream item under the
 * playback's channel and breadcrumb).
 */
public final class PlaybackTarget {
    public final PlayerActivity activity;
    public final PlaybackController state;

    public PlaybackTarget(PlayerActivity activity, PlaybackController state) {
        this.activity = activity;
        this.state = state;
    }
}
