package unnamed;

import java.security.SecureRandom;

/** Cipher parameters together with the source of randomness (for padding) to use with them. */
public class RandomizedParams implements Tagged {
    public final Tagged parameters;
    public final SecureRandom random;

    public RandomizedParams(Tagged parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
