package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: a piece of work kept with the executor it runs on. No ad is ever really loaded. */
public final class ExecutingWork {
    public final WorkSource work;
    public final Executor executor;

    public ExecutingWork(WorkSource work, Executor executor) {
        this.work = work;
        this.executor = executor;
    }
}
