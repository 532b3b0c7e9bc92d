package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One background thread for work taken off the main thread (CrashReporter's log writes,
 * ShowDescriptionView's preview start); tasks run one after another in the order given.
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    public static Future<?> submit(BackgroundExecutor executor, Runnable task) {
        return executor.service.submit(task);
    }

    public static void execute(Runnable task) {
        INSTANCE.service.execute(task);
    }
}
