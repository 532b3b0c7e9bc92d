/*
 * Presents a BouncyCastle private key parameter as a java.security.PrivateKey. The PrivateKeyInfo
 * encoding is built from keyHolder and keyParams on the first getEncoded call and cached in
 * encodedBytes. equals and hashCode are both computed from that encoding, so the two agree for
 * instances holding the same key.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey, Key {
    public transient String algorithmName;
    public transient byte[] encodedBytes;
    public transient org.bouncycastle.crypto.params.AsymmetricKeyParameter keyHolder;
    public transient org.bouncycastle.asn1.ASN1Set keyParams;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only the encodings are compared; algorithmName takes no part in equality.
        if (obj instanceof EncodedPrivateKey) {
            EncodedPrivateKey other = (EncodedPrivateKey) obj;
            return Arrays.equals(getEncoded(), other.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return algorithmName;
    }

    @Override
    public final byte[] getEncoded() {
        // A cached encoding skips the rebuild; while the cache is null, each call tries again.
        if (encodedBytes == null) {
            org.bouncycastle.crypto.params.AsymmetricKeyParameter params = keyHolder;
            org.bouncycastle.asn1.ASN1Set attributes = keyParams;
            byte[] publicKey = null;
            // A non-private parameter goes to Preconditions4.reject; null is returned only if that
            // call comes back.
            if (!params.isPrivate()) {
                Preconditions4.reject("public key found");
                return null;
            }
            try {
                // Any failure here is swallowed and leaves the value null, so encodedBytes stays
                // null and the next call retries the encoding.
                publicKey = org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory.createPrivateKeyInfo(params, attributes).getEncoded();
            } catch (Exception e) {
                // Ignore
            }
            encodedBytes = publicKey;
        }
        return ByteArrayUtils.copy(encodedBytes);
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        // Hashed from the same encoding that equals compares, which keeps hashCode consistent with
        // equals.
        return ByteArrayUtils.hash(getEncoded());
    }
}
