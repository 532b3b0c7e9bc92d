package unnamed;

/**
 * Holds one Delegate. The reference cannot be reassigned.
 */
public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
