package unnamed;

import android.app.Dialog;
import android.os.Handler;

/**
 * One refresh tick; it keeps rescheduling owner.refreshTask while the dialog shows and that field
 * stays non-null.
 */
public final class RefreshTask implements Runnable {
    public final QrCodeDialog owner;

    public RefreshTask(QrCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        QrCodeDialog owner = this.owner;
        Dialog dialog = owner.dialog;
        // After the dialog stops showing, the chain ends without calling onRefresh.
        if ((dialog == null ? null : dialog).isShowing()) {
            owner.onRefresh.invoke(owner);
            RefreshTask task = owner.refreshTask;
            if (task != null) {
                Handler handler = owner.handler.getValue();
                Countdown timeout = owner.timeout;
                handler.postDelayed(task, timeout != null ? timeout.millis : 1000L);
            }
        }
    }
}
