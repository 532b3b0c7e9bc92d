/*
 * Consumes buffers by skipping them: each call moves the position to the limit without reading or
 * copying any bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferSkipper extends BufferConsumer {
    public ByteBufferSkipper(String str) {
        super(str);
    }

    @Override
    public final void consume(ByteBuffer dataBuffer) {
        dataBuffer.position(dataBuffer.position() + dataBuffer.remaining());
    }
}
