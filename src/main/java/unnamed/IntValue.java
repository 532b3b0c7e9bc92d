package unnamed;

/** A number in a box of its own, made fresh on every call (ValueFactory2 10, SwitchFunction5 0). */
public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
