/*
 * Handles a search result on the main thread. It completes the result holder, then either shows a
 * nothing-found message when no item was found, or marks the item as watched in history and starts
 * playing it.
 */
package studio.daldefen.ottnavigator;

import appnovatica.stbp.R;

import unnamed.Analytics;
import unnamed.ResultHolder;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.VodItem;

public final class SearchResultRunnable implements Runnable {
    public final ResultHolder resultHolder;
    public final VodItem item;
    public final VodPlayer player;

    public SearchResultRunnable(ResultHolder resultHolder2, VodItem vodItem, VodPlayer player2) {
        this.resultHolder = resultHolder2;
        this.item = vodItem;
        this.player = player2;
    }

    @Override
    public final void run() {
        try {
            // Completed first, so it happens whether or not an item was found.
            this.resultHolder.complete();
            VodPlayer player2 = this.player;
            VodItem i = this.item;
            if (i == null) {
                UiUtils.showMessage(UiUtils.INSTANCE, player2.activity, BaseApplication.instance.getString(R.string.error_search_nothing_found));
                return;
            }
            Analytics.history.setWatched(i, true);
            VodPlayer.playItemDefault(player2, i, 6);
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
