package unnamed;

/**
 * A variable-length value of a KeyValueStore: the entry starts at start, its bytes (valueSize of
 * them) at offset; an external value is kept in a file whose name is the stored value.
 */
public abstract class VarValue extends ValueContainer {
    public int start;
    public Object value;
    public int valueSize;
    public boolean external;

    public VarValue(int start, int offset, Object value, int valueSize, boolean external) {
        super(offset);
        this.start = start;
        this.value = value;
        this.valueSize = valueSize;
        this.external = external;
    }
}
