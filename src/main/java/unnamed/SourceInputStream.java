/*
 * Adapts a DataSource2 and DataSpec to the InputStream API: every read funnels into the
 * three-argument read, which opens the source once and then delegates to it. close() closes the
 * source at most once, and any read after close throws IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Input stream over a data source that is opened on the first read.
public final class SourceInputStream extends InputStream {
    public final DataSource2 source;
    public final com.google.android.exoplayer2.upstream.DataSpec request;
    public final byte[] singleByte;

    /**
     * These flags make open() and close() idempotent, so repeated calls reach the source only once
     * each.
     */
    public boolean opened;
    public boolean closed;

    public SourceInputStream(DataSource2 dataSource, com.google.android.exoplayer2.upstream.DataSpec dataSpec) {
        opened = false;
        closed = false;
        this.source = dataSource;
        this.request = dataSpec;
        singleByte = new byte[1];
    }

    public final void open() throws IOException {
        if (!opened) {
            source.open(request);
            opened = true;
        }
    }

    @Override
    public final void close() throws IOException {
        if (!closed) {
            source.close();
            closed = true;
        }
    }

    @Override
    public final int read() throws IOException {
        // Reads into the one-byte buffer and masks with 0xFF, so a byte of -1 returns 255 and -1
        // is left to mean end of stream.
        if (read(singleByte, 0, singleByte.length) == -1) {
            return -1;
        } else {
            return singleByte[0] & 0xFF;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) {
            throw new IllegalStateException();
        }
        open();
        int bytesRead = source.read(buffer, offset, length);
        if (bytesRead == -1) {
            return -1;
        } else {
            return bytesRead;
        }
    }
}
