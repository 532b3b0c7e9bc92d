package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A stream of bytes that is read into an okio Buffer, segment by segment. */
public interface Source extends Closeable {
    /** Moves up to byteCount bytes into sink; the count moved, or -1 at the end. */
    long read(long byteCount, okio.Buffer sink) throws IOException;

    Timeout timeout();
}
