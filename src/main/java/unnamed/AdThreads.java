package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's internals: the background thread that ad work runs on. */
public final class AdThreads {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AdThreads() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Asks a binding for its value on the ad thread. */
    public static void execute(MemoProvider binding) {
        executor.execute(binding::get);
    }
}
