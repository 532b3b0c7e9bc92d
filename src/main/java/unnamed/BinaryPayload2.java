/*
 * Gives subclasses value equality based on their serialized form. writeTo fills a DataOutputStream
 * once, the bytes are kept, and equals and hashCode compare and hash those bytes. Serialization is
 * lazy and happens once, unless bytes is set back to null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class BinaryPayload2 {
    public byte[] bytes;
    public transient Integer cachedHash;

    public abstract void writeTo(DataOutputStream stream) throws IOException;

    public final void ensureSerialized() {
        // Once bytes is set it is reused, so later changes to subclass state are not seen by
        // equals or hashCode.
        if (this.bytes != null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            this.writeTo(dos);
            this.bytes = baos.toByteArray();
        } catch (IOException e) {
            // bytes stays null when writeTo fails, so the next call tries again.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BinaryPayload2)) return false;
        if (other == this) return true;
        BinaryPayload2 otherPayload = (BinaryPayload2) other;
        otherPayload.ensureSerialized();
        this.ensureSerialized();
        return Arrays.equals(this.bytes, otherPayload.bytes);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once from the bytes and cached, so it must not change after the
        // first call.
        if (this.cachedHash == null) {
            this.ensureSerialized();
            this.cachedHash = Arrays.hashCode(this.bytes);
        }
        return this.cachedHash;
    }
}
