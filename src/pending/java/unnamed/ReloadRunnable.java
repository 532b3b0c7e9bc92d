package unnamed;

import android.app.Activity;

public final class ReloadRunnable implements Runnable {
    public final ResultHolder holder;

    public ReloadRunnable(ResultHolder holder, Activity activity,
                          ChannelManageDialog dialog, String title) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            holder.release();
            return;
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return;
        }
    }
}
