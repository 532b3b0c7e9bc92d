/*
 * Declares one operation that derives a Gate from key data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {
   Gate deriveKey(KeyData keyDescriptor) throws GeneralSecurityException;
}
