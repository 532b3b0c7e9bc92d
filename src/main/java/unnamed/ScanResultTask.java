/*
 * Shows a file scan's result. It stops when the tracked activity is gone or finishing. An empty
 * list shows a "nothing found" message; otherwise an option sheet lists each file by name and
 * path. Picking a file runs FileDeleteAction for it, and the sheet's callback is CloseCallback.
 * Any exception is logged rather than thrown.
 */
package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ScanResultTask implements Runnable {
    public final ActivityContext callback;
    public final ArrayList list;
    public final WeakReference reference;

    public ScanResultTask(WeakReference weakReference, ArrayList arrayList, ActivityContext callback2) {
        this.reference = weakReference;
        this.list = arrayList;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        try {
            // With a null reference there is no liveness check and the result is always shown.
            if (this.reference != null) {
                Activity activity = (Activity) this.reference.get();
                // Nothing to show once the screen is gone or closing
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (this.list.isEmpty()) {
                // The message goes to the callback's activity, not to the one held by the weak
                // reference.
                UiUtils.showMessage(UiUtils.INSTANCE, this.callback.activity, BaseApplication.context.getString(R.string.error_search_nothing_found));
                return;
            }
            ActivityContext owner = this.callback;
            String title = BaseApplication.context.getString(R.string.cfg_ch_icons_dir);
            OptionSheet actionMenu = new OptionSheet(12, new CloseCallback(owner), title, false);
            int size = this.list.size();
            for (int i = 0; i < size; i++) {
                // The list must hold only File objects, since each element is cast.
                File file = (File) this.list.get(i);
                String name = file.getName();
                String text = file.getPath();
                OptionSheet.addOption$default(actionMenu, name, text, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new FileDeleteAction(file), 524284);
            }
            actionMenu.show(owner.activity);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
