package unnamed;

import java.io.IOException;

import org.msgpack.core.buffer.ArrayBufferOutput;
import org.msgpack.core.buffer.MessageBufferOutput;

public final class ByteArrayPacker extends org.msgpack.core.MessagePacker {
    public final byte[] toByteArray2() {
        try {
            flush();
            return ((ArrayBufferOutput) this.out).toByteArray();
        } catch (IOException e) {
            Helper.rethrow(e);
            return null;
        }
    }

    public ByteArrayPacker(MessageBufferOutput out, org.msgpack.core.MessagePack.PackerConfig options) {
        super(out, options);
    }
}
