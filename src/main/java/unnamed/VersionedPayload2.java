/*
 * Serializable pair of an integer version and a byte payload, holding the same array reference
 * that was passed in.
 */
package unnamed;

import java.io.Serializable;

public final class VersionedPayload2 implements Serializable {
    public final int version;
    public final byte[] payload;

    public VersionedPayload2(int version, byte[] payload) {
        this.version = version;
        this.payload = payload;
    }
}
