package unnamed;

import org.msgpack.core.MessagePack;
import org.msgpack.core.buffer.ArrayBufferOutput;

/** Opens a MessagePack writer into memory; the caller takes the bytes with toByteArray2. */
public final class StreamFactory {
    private StreamFactory() {
    }

    public static ByteArrayPacker create() {
        return new ByteArrayPacker(new ArrayBufferOutput(), MessagePack.DEFAULT_PACKER_CONFIG);
    }

    public static ByteArrayPacker newPacker() {
        return create();
    }
}
