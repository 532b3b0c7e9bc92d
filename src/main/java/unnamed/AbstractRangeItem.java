/*
 * Abstract ByteSequence subtype that always reports itself balanced with depth 0 and leaves range
 * comparison against another AbstractRangeItem to subclasses.
 */
package unnamed;

public abstract class AbstractRangeItem extends ByteSequence {
    // Always fails.
    public AbstractRangeItem() {
        super();
        throw null;
    }

    public abstract boolean compareRange(AbstractRangeItem abstractRangeItem, int i, int i2);

    @Override
    public final boolean isBalanced() {
        return true;
    }

    @Override
    public final int depth() {
        return 0;
    }

    /**
     * The int argument is ignored, and the superclass constructor is called implicitly.
     */
    public AbstractRangeItem(int i) {
    }
}
