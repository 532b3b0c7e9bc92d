/*
 * Wraps a byte array as a payload that is written unchanged to a stream, with its formatted text
 * built once and cached.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class BytesPayload extends BinaryPayload2 {
    public final byte[] bytes;
    /**
     * Excluded from serialization; toString fills it on its first call and returns the cached text
     * after that.
     */
    public transient String cachedString;

    public BytesPayload(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.write(bytes);
    }

    @Override
    public String toString() {
        if (cachedString == null) {
            cachedString = ByteFormatter.format(bytes);
        }
        return cachedString;
    }
}
