package unnamed;

/** A byte string backed by one array that it does not copy. */
public class LiteralByteMessage extends ByteMessage {
    public final byte[] bytes;

    public LiteralByteMessage(byte[] bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }
}
