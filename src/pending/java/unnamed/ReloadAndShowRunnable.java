package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class ReloadAndShowRunnable implements Runnable {
    public final Activity activity;
    public final String title;
    public final ChannelManageDialog dialog;
    public final ResultHolder holder;
    public final ArrayList items;

    public ReloadAndShowRunnable(ResultHolder holder, ArrayList items, Activity activity,
                                 ChannelManageDialog dialog, String title) {
        this.holder = holder;
        this.items = items;
        this.activity = activity;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void run() {
        final Activity activity = this.activity;
        final ArrayList items = this.items;
        try {
            holder.release();
            if (!activity.isFinishing()) {
                dialog.showDialog(activity, title, items);
            }
            return;
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return;
        }
    }
}
