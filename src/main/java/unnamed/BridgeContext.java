package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the measurement calls as tasks, one at a time and in order, on its own thread against the
 * measurement service. A failed start shuts it down; later tasks then only complete.
 */
public class BridgeContext {
    public final String label;
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public volatile IAnalyticsService service;
    public volatile boolean shutdown;
    public long counter;

    public BridgeContext(String label, IAnalyticsService service) {
        this.label = label;
        this.service = service;
        // The one thread ends after a minute without tasks.
        this.executor.allowCoreThreadTimeOut(true);
    }

    public final void submit(Runnable task) {
        this.executor.execute(task);
    }

    /** Records a task's failure: a fatal one stops all collection, and a reported one goes to the service. */
    public final void handleError(final Exception exception, boolean fatal, boolean report) {
        this.shutdown |= fatal;
        if (fatal) {
            Log.w(this.label, "Data collection startup failed. No data will be collected.", exception);
            return;
        }
        if (report) {
            submit(new TimedRunnable(this, false) {
                @Override
                public void execute() throws RemoteException {
                    IAnalyticsService service = BridgeContext.this.service;
                    Preconditions3.checkNotNull(service);
                    service.logDataCollectionError(ObjectWrapper.wrap(exception), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
                }
            });
        }
        Log.w(this.label, "Error with data collection. Data lost.", exception);
    }
}
