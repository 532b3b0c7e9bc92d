/*
 * Finishes a subtitle search by showing its results: an empty list first triggers a "nothing
 * found" message on the search's activity, and SubtitleSearch.showResults then builds the sheet in
 * either case. Exceptions from both steps are caught and passed to TaskUtils.logError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchRunnable implements Runnable {
    public final ArrayList results;
    public final SubtitleSearch search;

    public SearchRunnable(SubtitleSearch search, ArrayList results) {
        this.results = results;
        this.search = search;
    }

    @Override
    public final void run() {
        try {
            if (results.isEmpty()) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity = search.activity;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                UiUtils.showMessage(uiUtils, activity, context.getString(R.string.error_search_nothing_found));
            }
            // This also runs for an empty list, so the sheet still opens with its two leading
            // option rows.
            SubtitleSearch.showResults(search, results);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
