/*
 * Searches for the query, sorts the hits with ByNameComparator, and posts the next step to
 * TaskUtils.mainHandler. An empty result shows a "nothing found" message and posts a ShowMenuTask;
 * otherwise a BuildSourceListTask receives the sorted list. In both cases invoke returns the unit
 * value at once, so the follow-up runs later on the handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchAndShowTask implements Action {
    public final String query;
    public final Activity activity;
    public final Channel listener;
    public final Action fallbackCallback;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final ChannelData resultCallback;

    public SearchAndShowTask(String str, Activity activity, Channel channel, Action action, Function1 function1, Function1 function12, ChannelData channelData) {
        this.query = str;
        this.activity = activity;
        this.listener = channel;
        this.fallbackCallback = action;
        this.onSuccess = function1;
        this.onFailure = function12;
        this.resultCallback = channelData;
    }

    @Override
    public final Object invoke() {
        // Fixed at -1, so each post below takes the immediate branch rather than postDelayed.
        long delayMillis = -1L;
        List list = ListUtils.sortedWith((Iterable) SearchModel.search(this.activity, this.query), new ByNameComparator());
        if (list.isEmpty()) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Context context = BaseApplication.instance;
            if (context == null) {
                context = null;
            }
            UiUtils.showMessage(uiUtils, this.activity, context.getString(R.string.error_search_nothing_found));
            // Carries along the listener and all three callbacks so the menu reopens with the same
            // wiring.
            ShowMenuTask showMenuTask = new ShowMenuTask(this.listener, this.activity, this.fallbackCallback, this.onSuccess, this.onFailure);
            if (delayMillis <= 0L) {
                TaskUtils.mainHandler.getValue().post(showMenuTask);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(showMenuTask, delayMillis);
            }
            return UnitObject.instance;
        }
        // The next task receives the sorted list, not the raw search result.
        BuildSourceListTask buildSourceListTask = new BuildSourceListTask(this.resultCallback, this.listener, list, this.activity, this.fallbackCallback, this.onSuccess, this.onFailure);
        if (delayMillis <= 0L) {
            TaskUtils.mainHandler.getValue().post(buildSourceListTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(buildSourceListTask, delayMillis);
        }
        return UnitObject.instance;
    }
}
