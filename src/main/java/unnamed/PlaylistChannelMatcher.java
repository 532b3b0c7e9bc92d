package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Picks the first catalog item whose title, season, episode, episode title and episode count all match what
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
        ArrayList found = StreamCatalog.query(Analytics.catalog, false, new TermFilter(java.util.Collections.singletonList(channelName)), 7);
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
            // vod_part: the launcher and the player's own check of its cached item take it as episodeTotal
            int channelBitrate = stream.info.episodeTotal;
            if (bitrate == null || bitrate.intValue() != channelBitrate)
                continue;
            target.item = stream;
        }
        // Runs the selection on the main handler; only positive delays are posted delayed.
        long delayMs = Integer.valueOf(-1).longValue();
        Runnable task = target::resolveSources;
        if (delayMs <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delayMs);
        }
        return UnitObject.instance;
    }

    /**
     * The library searched for the item the player was started for: the playable items that
     * ActivityNavigator.loadAll walks, a show's loaded episodes in its place (the player is started
     * for an episode by its season and episode), those that filter accepts. shows true keeps the
     * show entries as well; defaults is the caller's mask of left-out arguments.
     */
    public static final class StreamCatalog {
        private StreamCatalog() {
        }

        public static ArrayList query(ActivityNavigator nav, boolean shows, kotlin.jvm.functions.Function1<? super VodItem, Boolean> filter, int defaults) {
            ArrayList found = new ArrayList();
            for (VodItem item : ActivityNavigator.loadAll(nav, filter, 0)) {
                if (item.kind == ContentGroup.Show) {
                    if (shows) {
                        found.add(item);
                    }
                    synchronized (item.children) {
                        found.addAll(item.children);
                    }
                } else {
                    found.add(item);
                }
            }
            return found;
        }
    }
}
