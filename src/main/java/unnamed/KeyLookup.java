/*
 * Resolves a string to an object; an implementation may signal failure with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyLookup {

    Object resolve(String value) throws GeneralSecurityException;
}
