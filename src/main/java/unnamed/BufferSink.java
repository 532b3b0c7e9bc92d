/*
 * Declares a sink that writes a byte count taken from an okio Buffer, can be flushed and closed,
 * and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface BufferSink extends Closeable, Flushable {
    void write(long byteCount, okio.Buffer buffer) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
