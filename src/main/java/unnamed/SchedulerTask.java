/*
 * Runnable base with a mutable timestamp and listener; the no-argument constructor starts at zero
 * with TaskContexts.NON_BLOCKING.
 */
package unnamed;

public abstract class SchedulerTask implements Runnable {
    public long timestamp;
    public IntHolder listener;

    public SchedulerTask() {
        this(0L, TaskContexts.NON_BLOCKING);
    }

    public SchedulerTask(long timestamp, IntHolder listener) {
        this.timestamp = timestamp;
        this.listener = listener;
    }
}
