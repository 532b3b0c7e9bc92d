/*
 * Wraps a fixed byte array as a request body; the stored name is returned as the content type and
 * the array length as the content length, and writeTo writes the whole array in one call.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class ByteArrayContent
        implements RequestBodySource, Closeable {
    public final byte[] data;
    public final String name;

    public ByteArrayContent(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public final void writeTo(OutputStream out) throws IOException {
        out.write(this.data);
    }

    public final String getContentType() {
        return this.name;
    }

    public final long getContentLength() {
        return this.data.length;
    }

    /**
     * Nothing is held open, so closing does nothing and may be called any number of times.
     */
    public final void close() {
    }
}
