package unnamed;

/**
 * The flag that MediaCodecHolder.flush waits on: cleared before the flush message is sent, set by
 * the codec's handler thread once the flush has run, waking the waiter.
 */
public final class CompletionLock {
    public boolean done;

    public synchronized void open() {
        if (!done) {
            done = true;
            notifyAll();
        }
    }
}
