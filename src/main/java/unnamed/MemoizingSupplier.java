/*
 * Caches the first value a delegate ValueSource produces and returns it on every later call,
 * asking the delegate only once even when callers race. A null from the delegate is cached as
 * well, because completion is tracked by a separate flag.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSource, Serializable {
    public final ValueSource delegate;
    public final transient SupplierLock lock = new SupplierLock();
    /**
     * Volatile, so a caller that sees true also sees the value written before it.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSource delegate) {
        this.delegate = delegate;
    }

    // Double-checked locking: the delegate is asked only once.
    @Override
    public final Object getValue() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.getValue();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Before the first call this describes the delegate; afterwards it gives a form such as
        // Suppliers.memoize(<supplier that returned 5>).
        Object obj;
        if (this.initialized) {
            obj = PaddingUtils.concat("<supplier that returned ", String.valueOf(this.value), ">");
        } else {
            obj = this.delegate;
        }
        return PaddingUtils.concat("Suppliers.memoize(", obj.toString(), ")");
    }
}
