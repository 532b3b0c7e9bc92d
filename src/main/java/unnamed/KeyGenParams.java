package unnamed;

import java.security.SecureRandom;

/**
 * What a key generator is set up with (BouncyCastle's KeyGenerationParameters role): the random
 * source and the key strength in bits.
 */
public class KeyGenParams {
    public final SecureRandom random;
    public final int strength;

    public KeyGenParams(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }
}
