/*
 * Wraps session key material and an ASN.1 attribute set as a java.security private key. The
 * encoding is built on first request by NetworkUtils2.createInfo and then cached. Hashing and
 * equality compare those encoded bytes, so source and settings must be set before any of them is
 * called.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedKey implements PrivateKey, Key {
    public transient org.bouncycastle.asn1.ASN1Set settings;
    public transient SessionKeyMaterial source;
    public transient String algorithm;
    public transient byte[] encoded;

    @Override
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public final byte[] getEncoded() {
        if (this.encoded == null) {
            SessionKeyMaterial keyMaterial = this.source;
            org.bouncycastle.asn1.ASN1Set attributes = this.settings;
            byte[] bytes = null;
            // Public material yields null without caching, so each later call reports the error
            // again.
            if (!keyMaterial.isPrivate) {
                Preconditions4.error("public key found");
                return null;
            }
            try {
                bytes = NetworkUtils2.createInfo(keyMaterial, attributes).getEncoded();
            } catch (Exception e) {
                bytes = null;
            }
            this.encoded = bytes;
        }
        // Returns a copy so callers cannot alter the cached bytes.
        return org.bouncycastle.util.Arrays.clone(this.encoded);
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof EncodedKey) && Arrays.equals(getEncoded(), ((EncodedKey) obj).getEncoded()));
    }

}
