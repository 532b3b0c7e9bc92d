/*
 * Public key wrapper around an EcPublicKey whose identity is its encoded form. equals compares the
 * encodings byte for byte and hashCode hashes the same bytes, so equal keys give equal hashes.
 * getEncoded wraps the key in a public key info structure and yields null if encoding throws
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {

    /**
     * Transient, so default Java serialization leaves the key out.
     */
    public transient EcPublicKey key;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) o;
            return Arrays.equals(this.key.getEncoded(), other.key.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return Gf2mMath.createPublicKeyInfo(this.key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(this.key.getEncoded());
    }
}
