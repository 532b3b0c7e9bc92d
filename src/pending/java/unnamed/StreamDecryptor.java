/*
 * Extends StreamProcessor with a wrapping InputStream opener and an integer type.
 */
package unnamed;

import java.io.InputStream;

public interface StreamDecryptor extends StreamProcessor {
    InputStream openDecrypted(InputStream inputStream, qk arrayPool);

    int getType();
}
