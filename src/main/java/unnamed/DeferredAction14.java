/*
 * Deferred action with two behaviours, chosen by which constructor built it. Kind 0 rebuilds a
 * SelectionMenu dialog with grouping switched. Kind 1 resolves the playback source of a VodItem
 * and posts the next step for a VodPlayer to the main-thread handler. Both kinds return the shared
 * UnitObject instance.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.VodPlayer;

public final class DeferredAction14 implements Action {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    /**
     * Kind 1: target is the item to play, argument is the player, and flag is passed on to the
     * reset step.
     */
    public DeferredAction14(VodItem item, VodPlayer player, boolean flag) {
        this.kind = 1;
        this.target = item;
        this.argument = player;
        this.flag = flag;
    }

    /**
     * Kind 0: target is the menu, argument is the dialog title, and flag is the grouping state
     * being left.
     */
    public DeferredAction14(SelectionMenu menu, boolean flag, String title) {
        this.kind = 0;
        this.target = menu;
        this.flag = flag;
        this.argument = title;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                SelectionMenu menu = (SelectionMenu) target;
                String title = (String) argument;
                // Grouping is set to the opposite of flag, and the expanded groups are cleared
                // before the rebuild so that no group from the old layout stays open.
                menu.groupingEnabled = !flag;
                menu.expandedGroups.clear();
                menu.buildDialog(title, "");
                return UnitObject.instance;
            default:
                VodItem item = (VodItem) target;
                VodPlayer vodPlayer = (VodPlayer) argument;
                long delay = -1;
                // A null result from parsing means the item has no alternative sources, so the
                // item stands as both the source and the destination, and no entry is selected.
                ArrayList<VideoSourceUtils.SourceEntry> parsed = VideoSourceUtils.parseSources(item);
                VideoSourceUtils.SourcePair pair;
                if (parsed == null) {
                    pair = new VideoSourceUtils.SourcePair(item, item, null);
                } else {
                    // Only the first entry that survives the preference filter is used; the
                    // override step may give back a different destination item for that entry.
                    VideoSourceUtils.SourceEntry selected = kotlin.collections.CollectionsKt.first(VideoSourceUtils.filterByPreference(item, parsed));
                    pair = new VideoSourceUtils.SourcePair(item, VideoSourceUtils.applySourceOverride(item, selected), selected);
                }
                String url = PlaybackUrls.resolve(pair.destVideoItem);
                // Without a playable URL the player is given the finish step instead of the reset
                // step, and nothing more happens here.
                if (url == null) {
                    studio.daldefen.ottnavigator.FinishRunnable finish = new studio.daldefen.ottnavigator.FinishRunnable(vodPlayer);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(finish);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(finish, delay);
                    }
                    return UnitObject.instance;
                }
                // The reset step gets everything needed to start playback: the original item, the
                // resolved pair, the URL and the flag.
                studio.daldefen.ottnavigator.ResetRunnable reset = new studio.daldefen.ottnavigator.ResetRunnable(vodPlayer, item, pair, url, flag);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(reset);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(reset, delay);
                }
                return UnitObject.instance;
        }
    }
}
