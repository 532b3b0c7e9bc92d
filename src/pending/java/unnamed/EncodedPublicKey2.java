/*
 * Presents key data and an algorithm reference as a java.security.PublicKey. Equality needs both a
 * matching algorithm and equal encodings of keyInfo. An IOException during encoding makes equals
 * return false and getEncoded return null, and makes hashCode fall back to the algorithm id alone.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey2 implements PublicKey {
    public transient PublicKeyData keyInfo;
    public transient AlgorithmRef algorithmId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedPublicKey2) {
            EncodedPublicKey2 other = (EncodedPublicKey2) obj;
            try {
                // The algorithm is checked first, so the encodings are not computed when the
                // algorithms already differ.
                return this.algorithmId.matches(other.algorithmId) && Arrays.equals(keyInfo.getEncoded(), other.keyInfo.getEncoded());
            } catch (IOException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // The public encoding is built from Gf2mMath.wrap(keyInfo), while equals and hashCode
            // use keyInfo's own encoding.
            return Gf2mMath.wrap(keyInfo).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        try {
            // Combines the hash of the encoding with the algorithm id's hash, multiplying by 37 to
            // mix the two.
            return ByteArrayUtils.hash(keyInfo.getEncoded()) * 37 + algorithmId.id.hashCode();
        } catch (IOException unused) {
            return this.algorithmId.id.hashCode();
        }
    }
}
