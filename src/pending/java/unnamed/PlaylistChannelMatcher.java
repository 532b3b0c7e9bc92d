package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Picks the first catalog stream whose name, width, height, label and bitrate all match, stores it
 * in the selection, then posts the selection task to the main handler.
 */
public final class PlaylistChannelMatcher implements Action {

    public final VodPlayer.Selection selection;

    public final Integer width;

    public final Integer height;

    public final String label;

    public final Integer bitrate;

    public final String channelName;

    public PlaylistChannelMatcher(String channelName, VodPlayer.Selection selection, Integer width, Integer height, String label, Integer bitrate) {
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
        VodPlayer.Selection target = selection;
        for (Object item : found) {
            StreamEntry stream = (StreamEntry) item;
            // Once a stream is chosen, later matches are skipped, so the first match wins. A
            // selection that already held a stream is never replaced.
            if (target.selectedStream != null)
                continue;
            if (!channelName.equals(stream.info.name))
                continue;
            int channelWidth = stream.info.width;
            // A null width, height or bitrate here rejects every stream.
            if (width == null || width.intValue() != channelWidth)
                continue;
            int channelHeight = stream.info.height;
            if (height == null || height.intValue() != channelHeight)
                continue;
            String channelLabel = stream.info.label;
            if (!Objects2.areEqual(label, channelLabel))
                continue;
            int channelBitrate = stream.info.bitrate;
            if (bitrate == null || bitrate.intValue() != channelBitrate)
                continue;
            target.selectedStream = stream;
        }
        // Runs the selection on the main handler; only positive delays are posted delayed.
        long delayMs = Integer.valueOf(-1).longValue();
        VodPlayer.Selection.SafeRunnableAlt task = new VodPlayer.Selection.SafeRunnableAlt(target);
        if (delayMs <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(task);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delayMs);
        }
        return UnitObject.instance;
    }
}
