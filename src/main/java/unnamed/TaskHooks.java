package unnamed;

/**
 * What runs before a queued task (DispatchTask4 kind 1, SwitchAction2 kind 2): the number of tasks
 * started so far is counted, for the logs of a stuck queue.
 */
public final class TaskHooks {
    private static final java.util.concurrent.atomic.AtomicLong started = new java.util.concurrent.atomic.AtomicLong();

    private TaskHooks() {
    }

    public static void beforeRun() {
        started.incrementAndGet();
    }
}
