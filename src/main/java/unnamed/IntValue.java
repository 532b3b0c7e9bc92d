package unnamed;

/**
 * A number in a box of its own, made fresh on every call (ValueFactory2 10, SwitchFunction5 0);
 * also an int value of a KeyValueStore, read from offset (CoroutineIntrinsics).
 */
public final class IntValue extends ValueContainer {
    public int value;

    public IntValue(int value) {
        super(0);
        this.value = value;
    }

    public IntValue(int offset, int value) {
        super(offset);
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
