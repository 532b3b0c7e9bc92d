package unnamed;

/** A block stored without compression: its type, flags, size and bytes. */
public abstract class UncompressedBlock {
    public final byte type;
    public final byte flags;
    public final int size;
    public final byte[] data;

    protected UncompressedBlock(byte type, byte flags, int size, byte[] data) {
        this.type = type;
        this.flags = flags;
        this.size = size;
        this.data = data;
    }
}
