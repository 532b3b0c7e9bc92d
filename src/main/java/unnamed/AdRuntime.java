package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's internals: the runtime's request queue runs queued ad requests one by one (no ad is loaded). */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final ExecutorService requestQueue = Executors.newSingleThreadExecutor();
}
