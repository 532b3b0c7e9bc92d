package unnamed;

import java.io.IOException;

import org.msgpack.core.buffer.ArrayBufferOutput;
import org.msgpack.core.buffer.MessageBufferOutput;

public final class ByteArrayPacker extends ny2 {
    public final byte[] toByteArray2() {
        try {
            flush();
            return ((ArrayBufferOutput) this.d).toByteArray();
        } catch (IOException e) {
            Helper.rethrow(e);
            return null;
        }
    }

    public ByteArrayPacker(MessageBufferOutput out, ly2.b options) {
        super(out, options);
    }
}
