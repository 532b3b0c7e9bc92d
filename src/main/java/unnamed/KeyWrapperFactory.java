package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes a new key of the given parameters, with fresh key material and the given id requirement
 * (null for a key whose output has no prefix), after Tink's KeyCreator.
 */
public interface KeyWrapperFactory {
    KeyBase createKey(Gate parameters, Integer idRequirement) throws GeneralSecurityException;
}
