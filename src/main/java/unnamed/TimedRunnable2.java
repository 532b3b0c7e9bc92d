package unnamed;

public abstract class TimedRunnable2 implements Runnable {
    public long timestamp;
    public IntHolder listener;

    /**
     * Defaults to timestamp 0 and TaskContexts.NON_BLOCKING.
     */
    public TimedRunnable2() {
        this(0L, TaskContexts.NON_BLOCKING);
    }

    public TimedRunnable2(long timestamp, IntHolder listener) {
        this.timestamp = timestamp;
        this.listener = listener;
    }
}
