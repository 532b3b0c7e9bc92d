package unnamed;

import java.util.concurrent.locks.LockSupport;

/** A thread blocked on a future, linked into the future's stack of waiters. */
public final class CasValue {
    public volatile Thread thread;
    public volatile CasValue next;

    public CasValue() {
        this.thread = Thread.currentThread();
    }

    // Wakes the waiting thread, if it still waits.
    public final void unpark() {
        Thread waiting = thread;
        if (waiting != null) {
            thread = null;
            LockSupport.unpark(waiting);
        }
    }
}
