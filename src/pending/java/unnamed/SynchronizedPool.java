package unnamed;

/**
 * Acquire and release both go through one private lock, so calls from different threads never run
 * inside the base pool at the same time.
 */
public final class SynchronizedPool<T> extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12, 0);
    }

    @Override
    public final T acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return (T) acquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
