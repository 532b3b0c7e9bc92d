package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates a primitive from a key and may fail with GeneralSecurityException.
 */
public interface PrimitiveFactory3 {
    Object createPrimitive2(KeyBase key) throws GeneralSecurityException;
}
