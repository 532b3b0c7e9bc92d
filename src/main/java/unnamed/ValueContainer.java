package unnamed;

/** One value of a KeyValueStore: where its bytes start in the file. */
public abstract class ValueContainer {
    public int offset;

    public ValueContainer(int offset) {
        this.offset = offset;
    }
}
