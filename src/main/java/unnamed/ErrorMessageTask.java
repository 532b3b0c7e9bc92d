/*
 * Runnable that shows a message on the host activity only while the weakly referenced activity
 * exists and is not finishing. Any exception, including one from a null reference, is logged
 * instead.
 */
package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ErrorMessageTask implements Runnable {
	public final WeakReference activityRef;

	public final int reason;

	public final BaseActivity host;

	public ErrorMessageTask(WeakReference activityRef, int reason, BaseActivity host) {
		this.activityRef = activityRef;
		this.reason = reason;
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			Activity currentActivity = (Activity) activityRef.get();
			if (currentActivity == null || currentActivity.isFinishing()) {
				return;
			}

			// Reason 0 shows the restart-needed message; every other value shows the general error
			// message.
			if (reason == 0) {
				UiUtils.showMessage(UiUtils.INSTANCE, host, BaseApplication.instance.getString(R.string.feature_requires_restart));
			} else {
				UiUtils.showMessage(UiUtils.INSTANCE, host, BaseApplication.instance.getString(R.string.error_occurred));
			}
		} catch (Exception ex) {
			TaskUtils.logError(ex, null);
		}
	}
}
