package unnamed;

import java.security.SecureRandom;

/** Something that takes the source of randomness it is to use. */
public interface SeedableRandom {
    void seed(SecureRandom random) throws IllegalArgumentException;
}
