/*
 * Caches one computed value with double-checked locking: a volatile read answers once the value is
 * set, and otherwise the initializer runs under the instance lock.
 */
package unnamed;

import java.io.Serializable;

/**
 * A value made on first use by its initializer, once, under a lock; later reads return the same value.
 */
public class SynchronizedLazyImpl<T> implements kotlin.Lazy<T>, Serializable {
    /**
     * The sentinel marks "not computed yet" apart from a computed null, so an initializer that
     * returns null still runs only once.
     */
    private static final Object UNSET = new Object();
    private Action<? extends T> initializer;
    private volatile Object value = UNSET;

    public SynchronizedLazyImpl(Action<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        Object v = this.value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have stored the value while
            // this one waited.
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                // Dropping the initializer releases whatever it captured.
                this.initializer = null;
            }
            return (T) this.value;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(this.value) : "Lazy value not initialized yet.";
    }
}
