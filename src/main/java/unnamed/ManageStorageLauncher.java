/*
 * Opens the system screen for managing storage, using the platform's manage-storage action with
 * the requested-bytes extra set to 157286400. NEW_TASK is added because the context need not be an
 * Activity. Failures, such as no app handling the action, are logged and not thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ManageStorageLauncher implements Runnable {
    public final Context context;

    public ManageStorageLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Context context = this.context;
            Intent intent = new Intent();
            intent.setAction("android.os.storage.action.MANAGE_STORAGE");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.os.storage.extra.REQUESTED_BYTES", 157286400L);
            context.startActivity(intent);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
