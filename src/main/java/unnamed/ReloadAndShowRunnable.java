package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Posted to the main thread by ChannelSortTask once the channels are sorted: the progress shown
 * while they loaded ends, and the channel manager opens over the activity with them.
 */
public final class ReloadAndShowRunnable implements Runnable {
    public final ResultHolder listener;
    public final List channels;
    public final Activity activity;
    public final ChannelManageDialog owner;
    public final String title;

    public ReloadAndShowRunnable(ResultHolder listener, List channels, Activity activity, ChannelManageDialog owner, String title) {
        this.listener = listener;
        this.channels = channels;
        this.activity = activity;
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void run() {
        this.listener.release();
        this.owner.showDialog(this.activity, this.title, this.channels);
    }
}
