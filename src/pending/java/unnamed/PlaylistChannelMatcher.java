package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Picks the first catalog item whose title, season, episode, episode title and part all match what
 * the VOD player was started for (the fields named width, height, label and bitrate), stores it as
 * the player state's item, then resolves its sources on the main handler.
 */
public final class PlaylistChannelMatcher implements Action {

    public final VodPlayer.PlaybackState selection;

    public final Integer width;

    public final Integer height;

    public final String label;

    public final Integer bitrate;

    public final String channelName;

    public PlaylistChannelMatcher(String channelName, VodPlayer.PlaybackState selection, Integer width, Integer height, String label, Integer bitrate) {
        this.channelName = channelName;
        this.selection = selection;
        this.width = width;
        this.height = height;
        this.label = label;
        this.bitrate = bitrate;
    }

    @Override
    public final Object invoke() {
        ArrayList found = StreamCatalog.query(Analytics.catalog, false, new StreamFilter(channelName, 1), 7);
        VodPlayer.PlaybackState target = selection;
        for (Object item : found) {
            VodItem stream = (VodItem) item;
            // Once a stream is chosen, later matches are skipped, so the first match wins. A
            // selection that already held a stream is never replaced.
            if (target.item != null)
                continue;
            if (!channelName.equals(stream.info.title))
                continue;
            int channelWidth = stream.info.seasonNumber;
            // A null width, height or bitrate here rejects every stream.
            if (width == null || width.intValue() != channelWidth)
                continue;
            int channelHeight = stream.info.episodeNumber;
            if (height == null || height.intValue() != channelHeight)
                continue;
            String channelLabel = stream.info.episodeTitle;
            if (!Objects2.areEqual(label, channelLabel))
                continue;
            int channelBitrate = stream.info.part;
            if (bitrate == null || bitrate.intValue() != channelBitrate)
                continue;
            target.item = stream;
        }
        // Runs the selection on the main handler; only positive delays are posted delayed.
        long delayMs = Integer.valueOf(-1).longValue();
        Runnable task = target::resolveSources;
        if (delayMs <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(task);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delayMs);
        }
        return UnitObject.instance;
    }
}
