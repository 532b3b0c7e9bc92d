/*
 * Source of bytes that fills part of a caller's array and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
