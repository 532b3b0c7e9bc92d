/*
 * Runnable that shows the nothing-to-back-up message on the host activity. It skips the message
 * when the referenced activity is gone or finishing, and logs any error.
 */
package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.BaseApplication;

public final class BackupEmptyTask implements Runnable {
	public final WeakReference activityRef;

	public final BaseActivity host;

	public BackupEmptyTask(WeakReference activityRef, BaseActivity host) {
		this.activityRef = activityRef;
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			// A null reference skips this check, so the message is then always shown.
			if (activityRef != null) {
				Activity activity = (Activity) activityRef.get();
				if (activity == null || activity.isFinishing()) {
					return;
				}
			}
			UiUtils.showMessage(UiUtils.INSTANCE, host, BaseApplication.instance.getString(R.string.nothing_to_backup));
		} catch (Exception ex) {
			TaskUtils.logError(ex, null);
		}
	}
}
