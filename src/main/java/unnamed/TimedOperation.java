package unnamed;

/**
 * Stand-in for the ad SDK's internals: an operation timed from its start; complete ends it with a
 * reason code. All timed operations share LOCK.
 */
public final class TimedOperation {
    public static final Object LOCK = new Object();

    public long startTime = -1L;
    public long endTime = -1L;
    public int reason;

    public void start(long now) {
        synchronized (LOCK) {
            startTime = now;
        }
    }

    public void complete(int reason) {
        synchronized (LOCK) {
            this.reason = reason;
            this.endTime = System.currentTimeMillis();
            this.startTime = -1L;
        }
    }
}
