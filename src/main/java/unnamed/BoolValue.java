package unnamed;

/** A boolean value of a KeyValueStore, read from offset. */
public final class BoolValue extends ValueContainer {
    public boolean value;

    public BoolValue(int offset, boolean value) {
        super(offset);
        this.value = value;
    }
}
