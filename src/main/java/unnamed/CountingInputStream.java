/*
 * Counts the bytes that pass through a buffered stream, so callers can compare bytesRead with the
 * totalLength fixed at construction.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Wraps {@link BufferedInputStream} and counts the number of bytes read
 */
public final class CountingInputStream extends FilterInputStream {

    public final long totalLength;
    public long bytesRead;

    public CountingInputStream(BufferedInputStream in, long totalLength) {
        super(in);
        this.totalLength = totalLength;
    }

    @Override
    public final int read() throws IOException {
        int result = super.read();
        // End of stream (-1) is not counted, so bytesRead matches the bytes actually delivered.
        if (result != -1) {
            bytesRead++;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = super.read(buffer, offset, length);
        // A bulk read adds the count it returned, and -1 at end of stream adds nothing.
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }
}
