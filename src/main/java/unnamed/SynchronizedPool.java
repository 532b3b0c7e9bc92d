/*
 * A pool of up to 12 reusable objects whose acquire and release are serialized on one lock object,
 * so several threads can share it.
 */
package unnamed;

public final class SynchronizedPool<T> extends androidx.core.util.Pools.SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final T acquire() {
        Object acquire;
        synchronized (this.lock) {
            // Returns null when the pool is empty, and the caller must then create an object
            // itself.
            acquire = super.acquire();
        }
        return (T) acquire;
    }

    @Override
    public final boolean release(T obj) {
        boolean release;
        synchronized (this.lock) {
            // Returns false when the pool already holds 12 objects, and the object is then not
            // kept.
            release = super.release(obj);
        }
        return release;
    }
}
