/*
 * Declares one method that returns an object's encoded bytes and may throw IOException while
 * producing them.
 */
package unnamed;

import java.io.IOException;

public interface Encodable {
    byte[] getEncoded() throws IOException;
}
