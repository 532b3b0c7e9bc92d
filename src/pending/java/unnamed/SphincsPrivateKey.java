/*
 * Presents a SPHINCS+ private key to the java.security API. Equality and hash come from keyParams'
 * raw encoding. getEncoded wraps keyParams and encoding into a private-key-info structure through
 * KeyEncoder, returning null if that fails with IOException. Both transient fields must be set
 * before any of these methods is used.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
    public transient AlgorithmEncoding encoding;
    public transient KeyParamsHolder keyParams;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SphincsPrivateKey) {
            SphincsPrivateKey otherKey = (SphincsPrivateKey) other;
            return Arrays.equals(this.keyParams.getEncoded(), otherKey.keyParams.getEncoded());
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS+";
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.toPrivateKeyInfo(this.keyParams, this.encoding).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same bytes equals compares, so equal keys share a hash.
        byte[] encoded = this.keyParams.getEncoded();
        return IntArrays.hash(encoded);
    }
}
