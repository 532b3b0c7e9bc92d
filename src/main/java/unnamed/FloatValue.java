package unnamed;

/** A float value of a KeyValueStore, read from offset. */
public final class FloatValue extends ValueContainer {
    public float value;

    public FloatValue(int offset, float value) {
        super(offset);
        this.value = value;
    }
}
