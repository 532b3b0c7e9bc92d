/*
 * Contract that builds a KeyTemplate from a KeyBase and may throw a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    KeyTemplate createPrimitive(KeyBase input) throws GeneralSecurityException;
}
