/*
 * Runs each task on the Android main thread. Called from the main thread, a task runs inline at
 * once. Called from any other thread, it is posted to a main-looper handler and runs later.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final SafeHandler mainHandler = new SafeHandler(Looper.getMainLooper());

    @Override // Executor
    public final void execute(Runnable command) {
        // Running inline keeps ordering with the caller's own main-thread work and skips a queue
        // round trip.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            try {
                command.run();
                return;
            } catch (Throwable th) {
                CookieLogger cookieLogger = App.INSTANCE.cookieLogger;
                Context context = App.INSTANCE.environment.context;
                // Report the failure when the flag allows it, then rethrow.
                if (context != null) {
                    boolean reportEnabled;
                    try {
                        // If reading the flag throws IllegalStateException, it counts as off, so
                        // the original throwable is still rethrown.
                        reportEnabled = ((Boolean) CrashReportFlags.reportMainThreadCrashes.getValue()).booleanValue();
                    } catch (IllegalStateException unused) {
                        reportEnabled = false;
                    }
                    if (reportEnabled) {
                        CrashReporter.report(context, th);
                    }
                }
                throw th;
            }
        }
        // Posted tasks never pass through the report-and-rethrow path above.
        this.mainHandler.post(command);
    }
}
