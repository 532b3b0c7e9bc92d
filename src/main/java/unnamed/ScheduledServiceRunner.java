package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Runs the app's scheduled services on the graph's scheduled executor, with its service config. */
public final class ScheduledServiceRunner {
    public final ScheduledExecutorService executor;
    public final ServiceConfig config;

    public ScheduledServiceRunner(ScheduledExecutorService executor, ServiceConfig config) {
        this.executor = executor;
        this.config = config;
    }
}
