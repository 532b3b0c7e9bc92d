/*
 * Closable pull source that reads up to byteCount bytes into an okio Buffer and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface BufferSource extends Closeable {
    long read(long byteCount, okio.Buffer sink) throws IOException;

    Timeout timeout();
}
