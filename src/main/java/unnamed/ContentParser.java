package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** The content of one ASN.1 element of known length, read from its stream (StreamSourceWrapper's octets). */
public final class ContentParser {
    public final InputStream in;
    public int remaining;

    public ContentParser(InputStream in, int length) {
        this.in = in;
        this.remaining = length;
    }

    /** The rest of the content; a stream that ends early fails. */
    public byte[] readContent() throws IOException {
        byte[] bytes = new byte[remaining];
        int offset = 0;
        while (offset < bytes.length) {
            int n = in.read(bytes, offset, bytes.length - offset);
            if (n < 0) {
                throw new EOFException("DEF length " + bytes.length + " object truncated by " + (bytes.length - offset));
            }
            offset += n;
        }
        remaining = 0;
        return bytes;
    }
}
