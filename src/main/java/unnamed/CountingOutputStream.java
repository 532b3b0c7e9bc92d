/*
 * Passes every write through to a wrapped stream and adds the number of bytes to bytesWritten. The
 * no-argument form wraps a stream that discards the data, so only the count remains.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends ByteSink {
    public final OutputStream out;
    public long bytesWritten = 0L;
    
    public CountingOutputStream(OutputStream aNexusOutputStream) {
        out = aNexusOutputStream;
    }

    /** Counts what is written and keeps none of it (ProtoWriter's pass that sizes a message). */
    public CountingOutputStream() {
        this(new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
            }
        });
    }
    
    @Override
    public void close() throws IOException {
        out.close();
    }
    
    @Override
    public void flush() throws IOException {
        out.flush();
    }
    
    @Override
    public void write(int b) throws IOException {
        out.write(b);
        // Counting stops for good once the long has wrapped negative, so the field never climbs
        // back from an overflowed value.
        if (bytesWritten >= 0) {
            bytesWritten++;
        }
    }
    
    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
        if (bytesWritten >= 0) {
            // Adds the requested length, not the array size: writing 4 bytes from a 100-byte array
            // adds 4.
            bytesWritten += length;
        }
    }
}
