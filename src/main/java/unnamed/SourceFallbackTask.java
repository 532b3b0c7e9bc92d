package unnamed;

import android.os.Handler;

import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Moves a VOD item's playback to the first of its sources whose url was not tried yet, after a
 * source failed (VodPlayer.tryNextSource hands over the queue, a snapshot of the tried urls, the
 * failed entry and the position). The switch runs on the main thread and only while the player
 * still shows the item.
 */
public final class SourceFallbackTask implements Action<UnitObject> {
    public final VodItem item;
    public final List sources;
    public final VodPlayer player;
    public final Set tried;
    public final VideoSourceUtils.SourceEntry failed;
    public final long positionMs;

    public SourceFallbackTask(VodItem item, List sources, VodPlayer player, Set tried, VideoSourceUtils.SourceEntry failed, long positionMs) {
        this.item = item;
        this.sources = sources;
        this.player = player;
        this.tried = tried;
        this.failed = failed;
        this.positionMs = positionMs;
    }

    @Override
    public UnitObject invoke() {
        VideoSourceUtils.SourceEntry next = null;
        for (Object source : this.sources) {
            if (!this.tried.contains(((VideoSourceUtils.SourceEntry) source).url)) {
                next = (VideoSourceUtils.SourceEntry) source;
                break;
            }
        }
        if (next == null) {
            return UnitObject.instance;
        }
        VideoSourceUtils.SourceEntry source = next;
        VodItem played = VideoSourceUtils.applySourceOverride(this.item, source);
        TaskUtils.mainHandler.getValue().post(() -> {
            VodPlayer.PlaybackState state = this.player.state;
            if (state != null && state.item == this.item) {
                switchSource(this.player, source, played, this.positionMs);
            }
        });
        return UnitObject.instance;
    }

    /**
     * Plays the item from the source: its url, and the item with the source's attributes applied
     * (what resolveSources and buildMediaSource read), resuming at the position when it is past 0.
     */
    public static void switchSource(VodPlayer vod, VideoSourceUtils.SourceEntry source, VodItem played, long positionMs) {
        VodPlayer.PlaybackState state = vod.state;
        state.selectedTrack = source;
        state.url = source.url;
        state.overrideItem = played;
        vod.savedPosition = positionMs;
        vod.loadMedia(false);
        if (positionMs > 0L && vod.player != null) {
            vod.player.seekToPosition(positionMs);
        }
    }
}
