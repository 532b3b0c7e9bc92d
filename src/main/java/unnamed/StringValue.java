package unnamed;

/** a string value of a KeyValueStore. */
public final class StringValue extends VarValue {
    public StringValue(int start, int offset, Object value, int valueSize, boolean external) {
        super(start, offset, value, valueSize, external);
    }
}
