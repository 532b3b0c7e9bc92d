/*
 * Wraps a stream and counts every byte that read and skip hand out. Once the running total passes
 * the limit, the counting call throws IOException, after those bytes were already taken from the
 * underlying stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Passes a stream on until more than limitMb megabytes (of 1,048,576 bytes) were read. */
public final class LimitedInputStream extends FilterInputStream {
    private final long limit;
    private long count;

    public LimitedInputStream(InputStream in, int limitMb) {
        super(in);
        // The long constant keeps the product from overflowing int: 3 gives 3,145,728 bytes.
        this.limit = limitMb * 1048576L;
    }

    private void counted(long n) throws IOException {
        count += n;
        // Only going past the limit fails, so exactly limit bytes are allowed.
        if (count > limit) {
            throw new IOException("content larger than " + limit / 1048576L + "Mb");
        }
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            counted(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // End of stream (-1) and zero-length reads leave the count unchanged.
        if (n > 0) {
            counted(n);
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        counted(skipped);
        return skipped;
    }
}
