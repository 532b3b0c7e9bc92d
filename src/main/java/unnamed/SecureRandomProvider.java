package unnamed;

import java.security.SecureRandom;

/**
 * Single-method source of a SecureRandom. Implementations decide whether get() returns a shared or
 * a new instance.
 */
public interface SecureRandomProvider {
	/** The default source: a new SecureRandom on each call. */
	SecureRandomProvider provider = SecureRandom::new;

	SecureRandom get();
}
