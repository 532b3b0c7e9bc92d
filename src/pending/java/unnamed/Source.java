package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A stream of bytes that is read into a Buffer2, segment by segment. */
public interface Source extends Closeable {
    /** Moves up to byteCount bytes into sink; the count moved, or -1 at the end. */
    long read(long byteCount, Buffer2 sink) throws IOException;

    Timeout timeout();
}
