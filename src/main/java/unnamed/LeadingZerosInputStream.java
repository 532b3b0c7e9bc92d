/*
 * Reads through a two-byte lookahead window. The constructor preloads two bytes, and each
 * single-byte read returns the older one and shifts in the next source byte. Once both held bytes
 * are zero while checkPending is set, the stream reports end and calls onTerminated once. The bulk
 * read either defers to the base class or fills the caller's array behind the two held bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream wrapper that ends at the first pair of zero bytes in the base stream.
 */
public final class LeadingZerosInputStream extends BoundedStreamBase {
    public boolean checkPending;
    public boolean endReached;
    public int pendingFirst;
    public int pendingSecond;

    public LeadingZerosInputStream(InputStream in, int bufferSize) throws IOException {
        super(in, bufferSize);
        endReached = false;
        checkPending = true;

        pendingFirst = in.read();
        int second = in.read();
        if (second < 0) {
            StringJoiner.unexpectedEnd();
            throw null;
        }
        pendingSecond = second;
        checkEndOfStream();
    }

    public final boolean checkEndOfStream() {
        if (!endReached && checkPending && pendingFirst == 0 && pendingSecond == 0) {
            endReached = true;
            onTerminated();
        }
        return endReached;
    }

    @Override
    public final int read() throws IOException {
        // The check runs before any read, so the two zero bytes are never returned: source 5, 7,
        // 0, 0 yields 5, then 7, then -1.
        if (checkEndOfStream()) {
            return -1;
        }

        int nextByte = source.read();
        if (nextByte >= 0) {
            int result = pendingFirst;
            pendingFirst = pendingSecond;
            pendingSecond = nextByte;
            return result;
        } else {
            StringJoiner.unexpectedEnd();
            return 0;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (checkPending || len < 3) {
            return super.read(b, off, len);
        }
        if (endReached) {
            return -1;
        }

        InputStream source = this.source;
        // Reads into the array two places in, then puts the held bytes in front and refills the
        // window, so the result counts both held bytes.
        int read = source.read(b, off + 2, len - 2);
        if (read >= 0) {
            b[off] = (byte) pendingFirst;
            b[off + 1] = (byte) pendingSecond;
            pendingFirst = source.read();
            int second = source.read();
            if (second >= 0) {
                pendingSecond = second;
                return read + 2;
            } else {
                pendingSecond = second;
                StringJoiner.unexpectedEnd();
                return 0;
            }
        } else {
            StringJoiner.unexpectedEnd();
            return 0;
        }
    }
}
