package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates a primitive from a Closeables argument and may fail with GeneralSecurityException.
 */
public interface PrimitiveFactory3 {
    Object createPrimitive2(Closeables closeables) throws GeneralSecurityException;
}
