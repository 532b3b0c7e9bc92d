/*
 * Iterator that yields one fixed value exactly once. After that, hasNext is false and next reports
 * that no element remains.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object value) {
        super(5);
        this.value = value;
    }

    @Override
    public final Object next() {
        // A second call to next goes to ResultHelper.throwNoSuchElement, so a value never comes
        // back twice.
        if (this.consumed) {
            ResultHelper.throwNoSuchElement();
            return null;
        }

        this.consumed = true;
        return this.value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }
}
