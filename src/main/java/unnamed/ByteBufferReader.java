/*
 * Reads bytes from its own duplicate of a ByteBuffer into destination buffers. Each read copies as
 * much as both sides allow. close does nothing, and position reports how far the duplicate has
 * advanced.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferReader implements Closeable {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        // duplicate() shares the content but gives this reader its own position and limit, so
        // reading never moves the caller's buffer.
        this.buffer = buffer.duplicate();
    }

    public final int read(ByteBuffer buffer) throws IOException {
        // Returns -1 only when the source is exhausted and the destination still has room. An
        // exhausted source with a full destination returns 0.
        if (this.buffer.remaining() == 0 && buffer.remaining() > 0) {
            return -1;
        }
        // Example: with 10 bytes left and room for 4, exactly 4 bytes are copied through a
        // temporary array and 4 is returned.
        int i = Math.min(buffer.remaining(), this.buffer.remaining());
        byte[] b = new byte[i];
        this.buffer.get(b);
        buffer.put(b);
        return i;
    }

    @Override
    public final void close() throws IOException {
    }

    public final long position() throws IOException {
        return this.buffer.position();
    }
}
