package unnamed;

/** The last size bytes that a delta decoder wrote, which the next bytes are added to. */
public final class ByteHistory {
    public final int size;
    public final byte[] buffer;

    public ByteHistory(int size) {
        this.size = size;
        this.buffer = new byte[size];
    }
}
