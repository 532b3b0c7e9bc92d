package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Plays the item again from one source at a position: the menu's pick of a source already tried
 * (RemoveDiscoveredTask, fromMenu true) and the fallback to the next source after one failed
 * (PlayerErrorReporter, fromMenu false). The switch happens on the main thread, and only while
 * the player still plays that item.
 */
public final class SourceReloadTask implements Action<UnitObject> {
    public final boolean fromMenu;
    public final VodItem item;
    public final VideoSourceUtils.SourceEntry source;
    public final VodPlayer player;
    public final long positionMs;

    public SourceReloadTask(boolean fromMenu, VodItem item, VideoSourceUtils.SourceEntry source, VodPlayer player, long positionMs) {
        this.fromMenu = fromMenu;
        this.item = item;
        this.source = source;
        this.player = player;
        this.positionMs = positionMs;
    }

    @Override
    public UnitObject invoke() {
        VodItem played = VideoSourceUtils.applySourceOverride(this.item, this.source);
        TaskUtils.mainHandler.getValue().post(() -> {
            VodPlayer.PlaybackState state = this.player.state;
            if (state != null && state.item == this.item) {
                SourceFallbackTask.switchSource(this.player, this.source, played, this.positionMs);
            }
        });
        return UnitObject.instance;
    }
}
