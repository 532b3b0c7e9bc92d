package unnamed;

public abstract class AbstractRangeItem extends ByteMessage {
    // Always fails.
    public AbstractRangeItem() {
        super();
        throw null;
    }

    public abstract boolean compareRange(AbstractRangeItem abstractRangeItem, int i, int i2);

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final int getMode() {
        return 0;
    }

    public AbstractRangeItem(int i) {
    }
}
