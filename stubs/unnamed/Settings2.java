package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ad SDK's internals: the SDK's request settings that its factories hand on (the
 * executor requests run on, the scheduler their time limits run on, and the result a request
 * falls back to). No ad is ever really loaded.
 */
public final class Settings2 {
    public static final LoadResults DEFAULT_RESULTS = LoadResults.DEFAULT;

    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduler;

    public Settings2(ListeningExecutor executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
