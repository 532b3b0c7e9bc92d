package unnamed;

import java.security.SecureRandom;

/**
 * Single-method source of a SecureRandom. Implementations decide whether get() returns a shared or
 * a new instance.
 */
public interface SecureRandomProvider {
	SecureRandom get();
}
