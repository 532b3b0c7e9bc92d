package unnamed;

/** An object value of a KeyValueStore, with the encoder (by its tag) that decoded it. */
public final class ObjectValue extends VarValue {
    public ObjectEncoder encoder;

    public ObjectValue(int start, int offset, Object value, int valueSize, boolean external) {
        super(start, offset, value, valueSize, external);
    }
}
