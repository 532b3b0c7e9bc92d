/*
 * Public key that reports X.509 format and compares by its encoding: getEncoded builds the bytes
 * from keyHolder on first use, caches them and returns ByteArrayUtils.copyOf of the cache, and
 * equals and hashCode both work on those bytes.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    public transient String algorithm;
    // 缓存的编码数据
    public transient byte[] encodedCache;
    public transient DilithiumPublicKeyData keyHolder;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey) {
            // The algorithm field plays no part, so two keys with identical encodings are equal.
            return Arrays.equals(getEncoded(), ((X509PublicKey) obj)
                    .getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        if (this.encodedCache == null) {
            this.encodedCache = NetworkUtils2.encode(this.keyHolder);
        }
        return ByteArrayUtils.copyOf(this.encodedCache);
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ByteArrayUtils.hashBytes(getEncoded());
    }
}
