package unnamed;

/**
 * Stand-in for the ad SDK's internals: counts down the parts still pending (TaskRunner4's default
 * kind takes one off); at zero it completes, and counting past zero leaves an error.
 */
public final class PendingCounter {
    public final Object lock = new Object();
    public long remaining;
    public boolean finished;
    public Throwable error;

    public PendingCounter(long remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        synchronized (lock) {
            finished = true;
            lock.notifyAll();
        }
    }
}
