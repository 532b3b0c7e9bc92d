/*
 * Reports a byte count and feeds a range of bytes into several message digests at once.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdatable {
    long getByteCount();

    void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
