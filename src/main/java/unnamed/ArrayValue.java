package unnamed;

/** a byte array value of a KeyValueStore. */
public final class ArrayValue extends VarValue {
    public ArrayValue(int start, int offset, Object value, int valueSize, boolean external) {
        super(start, offset, value, valueSize, external);
    }
}
