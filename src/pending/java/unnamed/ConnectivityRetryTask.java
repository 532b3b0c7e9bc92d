/*
 * Runs one attempt of a queued network task: it first runs an event-store callback on the
 * executor, then processes the request at once when a connected network exists, or hands it to an
 * OfflineRetryTask otherwise. A TaskRunException reschedules the request with retries + 1, so 2
 * becomes 3, and onDone runs in every case.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {

    public final NetworkTaskManager manager;
    public final int retries;
    public final TaskRequest callback;
    public final Runnable onDone;

    public ConnectivityRetryTask(NetworkTaskManager manager, TaskRequest callback, int retries, Runnable onDone) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.retries = retries;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        TaskRequest callback = this.callback;
        int retries = this.retries;
        Runnable r = this.onDone;
        NetworkTaskManager lm = this.manager;
        TaskRunner5 executor = lm.executor;
        try {
            EventStore eventStore = lm.eventStore;
            // Fails with a NullPointerException before anything is handed to the executor.
            Objects.requireNonNull(eventStore);
            executor.runTask(new CallbackAdapter2(7, eventStore));
            ConnectivityManager connectivity = (ConnectivityManager)lm.context.getSystemService("connectivity");
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            boolean connected = true;
            if(info == null || !info.isConnected()) {
                connected = false;
            }

            if(connected) {
                lm.process(callback, retries);
            }
            else {
                executor.runTask(new OfflineRetryTask(lm, callback, retries));
            }
        }
        catch(TaskRunException unused) {
            lm.scheduler.schedule(callback, retries + 1);
        }
        finally {
            // Runs even when an unchecked exception escapes, so the caller's completion hook is
            // never skipped.
            r.run();
        }
    }
}
