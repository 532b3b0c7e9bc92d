package unnamed;

/** A payload made of bytes; subclasses tell how they turn back into bytes. */
public abstract class BytePayload {
    public final byte[] bytes;

    public BytePayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte[] toBytes();
}
