package unnamed;

import java.security.SecureRandom;

/**
 * A symmetric key generator (the role of BouncyCastle's CipherKeyGenerator, which DesKeyGenerator
 * specialises): init takes the random source and the key strength in bits, kept as a size in
 * bytes, and generateKey draws that many random bytes.
 */
public class KeyGeneratorBase {
    public SecureRandom random;
    public int keySize;

    public void init(KeyGenParams param) {
        this.random = param.random;
        this.keySize = (param.strength + 7) / 8;
    }

    public byte[] generateKey() {
        byte[] key = new byte[keySize];
        random.nextBytes(key);
        return key;
    }
}
