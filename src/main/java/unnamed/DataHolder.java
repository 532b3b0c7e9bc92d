package unnamed;

/** Holds the data a source serves (ByteArrayDataSource's array), with the kind its maker gives it. */
public final class DataHolder {
    public final int kind;
    public final Object bytes;

    public DataHolder(int kind, Object bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }
}
