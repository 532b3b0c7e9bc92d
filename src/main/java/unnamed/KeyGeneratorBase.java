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

    /** A password-based generator's input (BouncyCastle's PBEParametersGenerator). */
    public byte[] password;
    public byte[] salt;
    public int iterations;

    public void init(byte[] password, byte[] salt, int iterations) {
        this.password = password;
        this.salt = salt;
        this.iterations = iterations;
    }

    /** A password-based generator's key of keySize bits; a random-key generator has none. */
    public ByteBlock generateKey(int keySize) {
        throw new AbstractMethodError();
    }

    /** A password-based generator's MAC key of keySize bits. */
    public ByteBlock generateKeyBytes(int keySize) {
        throw new AbstractMethodError();
    }

    /** A password-based generator's key of keySize bits with an IV of ivSize bits. */
    public org.bouncycastle.crypto.params.ParametersWithIV generateIvParameters(int keySize, int ivSize) {
        throw new AbstractMethodError();
    }

    public byte[] generateKey() {
        byte[] key = new byte[keySize];
        random.nextBytes(key);
        return key;
    }
}
