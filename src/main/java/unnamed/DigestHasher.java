/*
 * Hashes byte arrays with a MessageDigest chosen by algorithm name; each transform returns the
 * full digest of its input, and an unknown name fails in the constructor.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestHasher implements ByteTransform {
    public final MessageDigest digest;

    public DigestHasher(String algorithm) throws NoSuchAlgorithmException {
        this.digest = MessageDigest.getInstance(algorithm);
    }

    @Override // unnamed.ByteTransform
    public final byte[] transform(byte[] data) {
        return this.digest.digest(data);
    }
}
