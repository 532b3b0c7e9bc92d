/*
 * When run, shows the app's error_occurred string on the held Activity through
 * UiUtils.showMessage, reading the text from BaseApplication.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ShowErrorRunnable implements Runnable {
    public final Activity activity;

    public ShowErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exceptions from showing the message go to the error log instead of escaping run.
        try {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Activity activity = this.activity;
            Context context = BaseApplication.instance;
            UiUtils.showMessage(uiUtils, activity, context.getString(R.string.error_occurred));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
