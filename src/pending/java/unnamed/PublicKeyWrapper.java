/*
 * Presents a key held in a BinaryPayload through the java.security PublicKey interface. The
 * algorithm name comes from the payload's parameter id and the encoding from a key info structure
 * built by Gf2mMath. Equality and hash use copies of the raw key bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey, Key {
    public transient BinaryPayload keyHolder;

    public String getAlgorithm() {
        return AlgorithmNames.nameOf(this.keyHolder.params.id);
    }

    public byte[] getEncoded() {
        try {
            return Gf2mMath.toKeyInfo(this.keyHolder).getEncoded();
        } catch (IOException e) {
            // An encoding failure is reported as null rather than as an exception.
            return null;
        }
    }

    public String getFormat() {
        return "";
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicKeyWrapper)) {
            return false;
        }
        PublicKeyWrapper other = (PublicKeyWrapper) obj;
        return Arrays.equals(ByteArrayUtils.copy(this.keyHolder.data), ByteArrayUtils.copy(other.keyHolder.data));
    }

    @Override
    public int hashCode() {
        return ByteArrayUtils.hash(ByteArrayUtils.copy(this.keyHolder.data));
    }
}
