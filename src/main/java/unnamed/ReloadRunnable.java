package unnamed;

import android.app.Activity;

/**
 * Posted to the main thread by ChannelSortTask when loading the channels failed: the progress
 * shown while they loaded ends, and the channel manager opens without channels (its list reads a
 * missing list as empty), so the screen the user asked for still appears.
 */
public final class ReloadRunnable implements Runnable {
    public final ResultHolder listener;
    public final Activity activity;
    public final ChannelManageDialog owner;
    public final String title;

    public ReloadRunnable(ResultHolder listener, Activity activity, ChannelManageDialog owner, String title) {
        this.listener = listener;
        this.activity = activity;
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void run() {
        this.listener.release();
        this.owner.showDialog(this.activity, this.title, null);
    }
}
