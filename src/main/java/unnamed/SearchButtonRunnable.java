/*
 * Opens a text input dialog on the host activity, titled with the btn_search string from
 * BaseApplication. Result handling goes to a DialogCallback built from the callback, the value 3
 * and the host. Any exception while building the dialog is passed to TaskUtils.logError rather
 * than thrown.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchButtonRunnable implements Runnable {
    public final ActivityContext host;
    public final AppLifecycle callback;

    public SearchButtonRunnable(ActivityContext host, AppLifecycle callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            ActivityContext activityContext = this.host;
            AppLifecycle lifecycle = this.callback;
            Context app;
            new TextInputDialog(((app = BaseApplication.instance) == null ? null : app).getString(R.string.btn_search), false, null, null, 30).buildDialog(activityContext.activity, null, new DialogCallback(lifecycle, 3, activityContext));
            return;
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            return;
        }
    }
}
