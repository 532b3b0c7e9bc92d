/*
 * Action that does nothing when enabled is true. Otherwise it reads the player's current position
 * and removes the source entry's URL from the player state's playedUrls set. It then launches a
 * SourceReloadTask through Analytics.launch with the item, the entry, the player and that
 * position.
 */
package unnamed;

import java.util.HashSet;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

public final class RemoveDiscoveredTask implements Action {
    public final boolean enabled;
    public final VodPlayMenu menu;
    public final VodItem item;
    public final VideoSourceUtils.SourceEntry entry;

    public RemoveDiscoveredTask(boolean enabled, VodPlayMenu menu, VodItem item, VideoSourceUtils.SourceEntry callback) {
        this.enabled = enabled;
        this.menu = menu;
        this.item = item;
        this.entry = callback;
    }

    @Override
    public final Object invoke() {
        if (!this.enabled) {
            VodPlayer player = this.menu.playerState;
            // The position is taken before the URL is removed and the task is launched, so the
            // task gets the position at the moment of invocation.
            long positionMs = player.getPositionMs();
            VodPlayer.PlaybackState playerState = player.state;
            if (playerState == null) {
                playerState = null;
            }
            HashSet<String> playedUrls = playerState.playedUrls;
            VideoSourceUtils.SourceEntry entry = this.entry;
            playedUrls.remove(entry.url);
            Analytics analytics = Analytics.INSTANCE;
            Analytics.launch(analytics, new SourceReloadTask(true, this.item, entry, player, positionMs));
        }
        return UnitObject.instance;
    }
}
