package unnamed;

import java.security.GeneralSecurityException;

/**
 * Parses a key from its serialized form S into the key K; a form it does not take fails with
 * GeneralSecurityException.
 */
public interface KeyDeriver<S, K> {
    K parseKey(S serialization) throws GeneralSecurityException;
}
