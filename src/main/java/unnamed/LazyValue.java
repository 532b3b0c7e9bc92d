package unnamed;

import java.io.Serializable;

/**
 * A value made on first use by its initializer. Unlike {@link SynchronizedLazyImpl} it takes no lock: it is
 * meant for values read from one thread (views, a single request), where a second run of the
 * initializer under a race would only repeat the same work.
 */
public final class LazyValue<T> implements kotlin.Lazy<T>, Serializable {
    private static final Object UNSET = new Object();
    private Action<? extends T> initializer;
    private Object value = UNSET;

    public LazyValue(Action<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final T getValue() {
        if (this.value == UNSET) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNSET;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(this.value) : "Lazy value not initialized yet.";
    }
}
