package unnamed;

/** A double value of a KeyValueStore, read from offset. */
public final class DoubleValue extends ValueContainer {
    public double value;

    public DoubleValue(int offset, double value) {
        super(offset);
        this.value = value;
    }
}
