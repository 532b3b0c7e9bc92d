/*
 * Delivers a loaded episode list to the main controller on the UI thread. It returns early if the
 * activity is gone or finishing; otherwise it completes the result holder and then shows either a
 * nothing-found message or the episodes panel. The panel opens only when the source group, the
 * block and a non-empty list are all present and the player still shows the item the request was
 * made for.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ResultHolder;
import unnamed.EpisodeSource;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.VodItem;

public final class EpisodesRunnable implements Runnable {
    public final WeakReference activityRef;
    public final ResultHolder resultHolder;
    public final EpisodeSource group;
    public final EpisodeSource.Block groupItem;
    public final List episodes;
    public final MainActivity2 controller;
    public final VodItem item;

    public EpisodesRunnable(WeakReference weakReference, ResultHolder holder, EpisodeSource sourceGroup, EpisodeSource.Block sourceItem, List list, MainActivity2 mainActivity2, VodItem vodItem) {
        this.activityRef = weakReference;
        this.resultHolder = holder;
        this.group = sourceGroup;
        this.groupItem = sourceItem;
        this.episodes = list;
        this.controller = mainActivity2;
        this.item = vodItem;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.activityRef;
            if (weakReference != null) {
                Activity activity = (Activity) weakReference.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            // Called before the checks below, so it runs on both the message path and the panel
            // path; only the early return for a missing or finishing activity skips it.
            this.resultHolder.complete();
            // A changed current item means the user moved on while loading, and that is handled
            // the same way as an empty result.
            if (this.group == null || this.groupItem == null || this.episodes == null || this.episodes.isEmpty() || this.controller.vodPlayer.state.item != this.item) {
                UiUtils.showMessage(UiUtils.INSTANCE, this.controller.activity, BaseApplication.instance.getString(R.string.error_search_nothing_found));
                return;
            }
            // The panel is prepared and switched to the Episodes state before showEpisodes
            // receives the data.
            this.controller.prepareEpisodes();
            this.controller.setPanelState(MainActivity2.PanelState.Episodes);
            this.controller.episodesPanel.showEpisodes(this.group, this.groupItem, this.episodes, this.item, true);
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
