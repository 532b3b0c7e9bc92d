/*
 * Computes a value from a delegate ValueSource once and returns the cached result afterwards. The
 * delegate field doubles as the flag: after the first call it holds UNSET_SENTINEL, so later reads
 * skip the lock.
 */
package unnamed;

public final class MemoizingSupplier2 implements ValueSource {
    public static final CommonUtils UNSET_SENTINEL = new CommonUtils(29);

    public final EmptySerializable lock = new EmptySerializable();
    public volatile ValueSource delegate;
    public Object value;

    public MemoizingSupplier2(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getValue() {
        ValueSource delegate = this.delegate;
        CommonUtils sentinel = UNSET_SENTINEL;
        if (delegate != sentinel) {
            EmptySerializable e = this.lock;
            synchronized (e) {
                // The check is repeated under the lock so that two threads racing past the first
                // check call the delegate only once. value is written before the volatile delegate
                // write that publishes it.
                if (this.delegate != sentinel) {
                    this.value = this.delegate.getValue();
                    this.delegate = sentinel;
                    return this.value;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object described = this.delegate;
        if (described == UNSET_SENTINEL) {
            described = "<supplier that returned " + this.value + ">";
        }

        return "Suppliers.memoize(" + described + ")";
    }
}
